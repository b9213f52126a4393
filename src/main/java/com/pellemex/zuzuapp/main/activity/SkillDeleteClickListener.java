/*
 * Asks for confirmation before deleting the skill shown in RecordDetailAcitivy. Confirming reaches
 * the activity's delete through SkillDeleteConfirmCallback.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;

class SkillDeleteClickListener implements View.OnClickListener {

	final RecordDetailAcitivy activity;
	SkillDeleteClickListener(RecordDetailAcitivy activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.loadingDialog.showNormalDialog("温馨提醒", "确定删除此项技能吗？",new SkillDeleteConfirmCallback(this), false);
	}
}
