/*
 * Counterpart of RechargeFirstCheckListener for wechatCheckBox: checking the watched box clears
 * wechatCheckBox, and unchecking it checks wechatCheckBox, so unchecking one option selects the
 * other.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.widget.CompoundButton;

/**
 * 第二个选项的选中事件处理
 */
class RechargeSecondCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RechargeActivity activity;

    RechargeSecondCheckListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.wechatCheckBox.setChecked(false);
        } else {
            activity.wechatCheckBox.setChecked(true);
        }
    }
}
