/*
 * Click handler for the special-skill screen. It rejects blank text with a toast. Otherwise it
 * hands the activity's skillId and the trimmed text back to the caller and closes the activity.
 */
package com.pellemex.zuzuapp.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class SpecilSkillClickListener implements View.OnClickListener {
    final SpecilSkillActivity activity;

    SpecilSkillClickListener(SpecilSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //判断editext是否为空
        if (activity.skillContent.getText().toString().trim().length() == 0
                || TextUtils.isEmpty(activity.skillContent.getText().toString().trim())) {
            ToastUtils.show(activity.getApplicationContext(), "");
            return;
        }
        // The caller gets "sid" and "skill" together, and "skill" is trimmed, unlike the untrimmed
        // text sent by SkillDetailClickListener.
        activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra("sid", activity.skillId)
                        .putExtra("skill", activity.skillContent.getText().toString().trim()));
        activity.finish();
    }
}
