/*
 * Handles the reply to a password reset, parsing the body into a MessageBean with the activity's
 * Gson. On errorCode 0 it shows a success toast, saves the typed phone and new password as login
 * credentials, and finishes with RESULT_OK and doLogin=true. Any other code shows the server's
 * errormsg and leaves the screen open.
 */
package com.pellemex.zuzuapp.verficenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.domain.MessageBean;

class ResetPwdCallback extends RequestCallBack<String> {

    final FindPwd activity;

    ResetPwdCallback(FindPwd activity_) {
        this.activity = activity_;

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e("failed-->" + msg);
        ToastUtils.show(activity.getApplicationContext(), "");

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        LogUtils.e("success-->" + responseInfo.result);
        MessageBean bean = activity.gson.fromJson(responseInfo.result, MessageBean.class);
        if (bean.getErrorCode() == 0) {
            ToastUtils.show(activity.getApplicationContext(), "\u5bc6\u7801\u4fee\u6539\u6210\u529f..");
            // Uses the same keys, login_username and login_pwd, that LoginCallback writes after a
            // successful login.
            activity.prefs.putString2("login_username", activity.phoneInput.getText().toString());
            activity.prefs.putString2("login_pwd", activity.passwordInput.getText().toString());
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("doLogin", true));
            activity.finish();
        } else {
            ToastUtils.show(activity.getApplicationContext(), bean.getErrormsg());
        }

    }
}
