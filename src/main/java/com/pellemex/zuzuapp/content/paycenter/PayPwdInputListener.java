/*
 * Receives the completed payment password and hands it back to the caller of PayCashActivity as
 * the "payPwd" extra with RESULT_OK, then dismisses the password dialog and finishes the activity.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.app.Activity;
import android.content.Intent;

import com.pellemex.zuzuapp.common.view.PasswordListener;

/**
 * 用户输入完整支付密码后，带回密码并关闭页面
 *
 */
class PayPwdInputListener implements PasswordListener {

    final PayCashActivity activity;

    PayPwdInputListener(PayCashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPasswordComplete(String pwd) {
        activity.setResult(Activity.RESULT_OK,
                new Intent().putExtra("payPwd", pwd));
        activity.payPasswordDialog.dismiss();
        activity.finish();
    }

}
