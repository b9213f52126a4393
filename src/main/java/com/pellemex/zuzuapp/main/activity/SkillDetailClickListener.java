/*
 * Click handler for the skill-description screen. It reads the activity's contentEdit and refuses
 * empty text or text over 1000 characters with a toast. Otherwise it returns the text to the
 * caller under "skill_detail" with RESULT_OK and closes the activity.
 */
package com.pellemex.zuzuapp.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

//输入技能描述
class SkillDetailClickListener implements View.OnClickListener {
    final SkillDetailActivity activity;

    SkillDetailClickListener(SkillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //判断editext是否为空
        if (activity.contentEdit.getText().toString().trim() != null && activity.contentEdit.getText().toString().length() != 0) {
            //判断字数是否超过1000
            if (activity.contentEdit.getText().toString().length() > 1000) {
                // Text longer than 1000 characters stops here, so no result is set and the screen
                // stays open for editing; exactly 1000 characters is accepted.
                ToastUtils.show(activity.getApplicationContext(), "");
                return;
            }
            //输入合乎法则
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("skill_detail",
                    activity.contentEdit.getText().toString()));
            // The result must be set before finish() so the calling screen receives it in
            // onActivityResult.
            activity.finish();
        } else {
            ToastUtils.show(activity.getApplicationContext(), "技能详情未填写");
        }
    }
}
