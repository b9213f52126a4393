/*
 * Copies the anonymous checkbox into the activity's anonymousFlag field, storing 1 when the box is
 * checked and 0 when it is not.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.widget.CompoundButton;

/**
 * 匿名评论框勾选监听处理类
 */
class BusinessVerifyCheckListener implements CompoundButton.OnCheckedChangeListener {

    final BuinessVerfiActivity activity;

    BusinessVerifyCheckListener(BuinessVerfiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.anonymousFlag = 1;
        else
            activity.anonymousFlag = 0;
    }
}
