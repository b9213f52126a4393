/*
 * Callback for the dialog that prompts the user to set a payment password: confirming opens the
 * SetPayPwd screen, and cancelling takes no action and leaves PayCashActivity as it was.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.DialogCallback;
import com.pellemex.zuzuapp.personal.activity.SetPayPwd;

/**
 * 提示设置支付密码的对话框回调
 */
class SetPayPwdDialogListener implements DialogCallback {

    final PayCashActivity activity;
    SetPayPwdDialogListener(PayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object obj) {
        // 设置支付密码
        activity.startActivity(new Intent(activity, SetPayPwd.class));
    }

    @Override
    public void cancel() {

    }
}
