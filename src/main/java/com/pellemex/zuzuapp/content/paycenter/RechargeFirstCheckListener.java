/*
 * Keeps alipayCheckBox opposite to the box this listener watches: checking that box clears
 * alipayCheckBox, and unchecking it checks alipayCheckBox, so unchecking one option selects the
 * other.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.widget.CompoundButton;

/**
 * 第一个选项的选中事件处理
 *
 */
class RechargeFirstCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeActivity activity;

    RechargeFirstCheckListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.alipayCheckBox.setChecked(false);
        } else {
            //本选项被取消勾选时，默认勾选另一个
            activity.alipayCheckBox.setChecked(true);
        }
    }
}
