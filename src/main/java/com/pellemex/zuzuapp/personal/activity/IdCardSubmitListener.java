/*
 * Guards the submit button of IDCardVerfiActivity. Each upload callback sets a path only when its
 * upload succeeds, so both paths must be non-null before submitAuth is called.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

/** Submits once both photos have been uploaded */
class IdCardSubmitListener implements View.OnClickListener {
    final IDCardVerfiActivity owner;

    IdCardSubmitListener(IDCardVerfiActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order, so when both photos are missing only the ID card message
        // appears.
        if (owner.identityCardPath == null) {
            ToastUtils.show(owner.getApplicationContext(), "请上传身份证正面照");
            return;
        }
        if (owner.personalPhotoPath == null) {
            ToastUtils.show(owner.getApplicationContext(), "请上传手持身份证照");
            return;
        }

        owner.submitAuth();
    }
}
