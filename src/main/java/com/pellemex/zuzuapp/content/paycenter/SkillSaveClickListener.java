/*
 * Save handler for LabelAddActivity. A non-blank entry in skillEditText is returned trimmed under
 * the "skill" extra with RESULT_OK, and the activity closes. Otherwise a prompt asks for a skill
 * and the activity stays open.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class SkillSaveClickListener implements View.OnClickListener {
	final LabelAddActivity activity;

	SkillSaveClickListener(LabelAddActivity paintUpdateActivity) {
		activity = paintUpdateActivity;
	}

	@Override
	public void onClick(View v) {
		// Trimming first means input made only of spaces counts as empty.
		if (activity.skillEditText.getText().toString().trim().length() != 0
				&& !TextUtils.isEmpty(activity.skillEditText.getText().toString().trim())) {
			activity.setResult(Activity.RESULT_OK,
					new Intent().putExtra("skill", activity.skillEditText.getText().toString().trim()));
			activity.finish();
		} else {
			ToastUtils.show(activity.getApplicationContext(),"请输入技能");
		}
	}
}
