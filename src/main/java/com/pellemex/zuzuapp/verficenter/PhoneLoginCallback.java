/*
 * Receives the outcome of a phone login through ResultListener. A failure shows the message text
 * and, in one case picked by comparing that text, opens the registration screen with the typed
 * phone already filled in. A success broadcasts a reset action, sends the user to EditData when
 * the profile is incomplete, and finishes this screen.
 */
package com.pellemex.zuzuapp.verficenter;

import android.content.Intent;

import com.pellemex.zuzuapp.common.utils.NetworkUtil;
import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.activity.EditData;

class PhoneLoginCallback implements ResultListener {

    final PhoneLoginActivity activity;

    PhoneLoginCallback(PhoneLoginActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onFailure(Object obj) {
        activity.hideLoading();
        ToastUtils.show(activity.getApplicationContext(), obj.toString());
        if ("".equals(obj.toString())) {
            Intent reg = new Intent(activity, PhoneRegistActivity.class);
            reg.putExtra("phone", activity.phoneInput.getText().toString());
            activity.startActivityForResult(reg, 0);
        }

    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        activity.sendBroadcast(new Intent("com.pellemex.zuzuapp.conent.brocat.rest"));
        if (!NetworkUtil.isUserInfoComplete()) {
            ToastUtils.show(activity.getApplicationContext(), "为方便浏览，请先完善个人信息");
            activity.startActivity(new Intent(activity, EditData.class));
        }
        // Runs even when EditData was started, so the login screen is closed after any success.
        activity.finish();

    }
}
