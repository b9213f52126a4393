/*
 * Opens LabelAddActivity when the add-label view is clicked.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.view.View;

/**
 * 添加标签的点击事件
 *
 */
class BusinessVerifyLabelClickListener implements View.OnClickListener {
    final BuinessVerfiActivity activity;

    BusinessVerifyLabelClickListener(BuinessVerfiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent labelAdd = new Intent(activity, LabelAddActivity.class);
        // The reply comes back to the activity's onActivityResult under request code 257, so that
        // is the code to match there.
        activity.startActivityForResult(labelAdd, 257);
    }
}
