/*
 * Guards the submit button of FoundPayPwdIDcardVierfiyActivity. A path is non-null only after its
 * upload succeeded, so submit runs only with both photos on the server.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

/** Submits once both photos have been uploaded */
class PayPwdSubmitListener implements View.OnClickListener {
    final FoundPayPwdIDcardVierfiyActivity owner;

    PayPwdSubmitListener(FoundPayPwdIDcardVierfiyActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // The ID card check comes first, so with both photos missing only its message is shown.
        if (owner.idCardPath == null) {
            ToastUtils.show(owner.getApplicationContext(), "请上传身份证正面照");
            return;
        }
        if (owner.handCardPath == null) {
            ToastUtils.show(owner.getApplicationContext(), "请上传手持身份证照");
            return;
        }

        owner.submit();
    }
}
