/*
 * Handles the login request sent from the registration screen. The loading indicator is hidden
 * first on both paths. When the reply passes JsonUtils.checkResult, the entered phone and password
 * are saved to preferences and the activity finishes with RESULT_OK. A malformed reply or a server
 * error message keeps the screen open and shows a toast.
 */
package com.pellemex.zuzuapp.verficenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class LoginCallback extends RequestCallBack<String> {

    final PhoneRegistActivity activity;

    LoginCallback(PhoneRegistActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.hideLoading();
        LogUtils.e("failed-->" + msg);
        ToastUtils.show(activity.getApplicationContext(), "");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideLoading();
        try {
            // Throws JSONException for an unparsable body, or ErroeMessageException carrying the
            // server message, so the lines after it run only for an accepted result.
            JsonUtils.checkResult(responseInfo.result);
            activity.prefs.putString2("login_username", activity.phoneInput.getText().toString());
            activity.prefs.putString2("login_pwd", activity.passwordInput.getText().toString());
            ToastUtils.show(activity.getApplicationContext(), "");
            // The caller receives doLogin=true in the result intent.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("doLogin", true));
            activity.finish();
        } catch (JSONException e) {
            ToastUtils.show(activity.getApplicationContext(), "");
        } catch (ErroeMessageException e) {
            ToastUtils.show(activity.getApplicationContext(), e.getMessage());
        }


    }
}
