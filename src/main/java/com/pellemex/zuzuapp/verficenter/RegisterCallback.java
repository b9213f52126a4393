/*
 * Handles the reply to the registration request for the given phone number. A transport failure
 * shows a toast and sets the activity's countdown to 0. A reply is read by its errorCode: 0 shows
 * a success toast, 12000 returns the phone to the caller and closes the screen, and any other code
 * shows the server's errormsg.
 */
package com.pellemex.zuzuapp.verficenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback extends RequestCallBack<String> {
    /**
     * Stored at construction and returned to the caller in the result intent when the server
     * answers 12000.
     */
    private final String phone;

    final PhoneRegistActivity activity;

    RegisterCallback(PhoneRegistActivity activity_, String phone) {
        this.activity = activity_;
        this.phone = phone;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e("failed-->" + msg);
        ToastUtils.show(activity.getApplicationContext(), "");
        activity.countdown = 0;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("register", "result-->" + responseInfo.result);

        try {
            JSONObject objet = new JSONObject(responseInfo.result);
            // getInt throws JSONException when errorCode is absent, which lands in the catch
            // below.
            if (0 == objet.getInt("errorCode")) {
                ToastUtils.show(activity.getApplicationContext(), "");
            } else {
                if (12000 == objet.getInt("errorCode")) {
                    ToastUtils.show(activity.getApplicationContext(), objet.getString("errormsg"));
                    Intent result = new Intent();
                    result.putExtra("phone", phone);
                    activity.setResult(Activity.RESULT_OK, result);

                    activity.finish();
                    // The return skips the generic errormsg toast below, which would otherwise
                    // show the message a second time.
                    return;
                }
                ToastUtils.show(activity.getApplicationContext(), objet.getString("errormsg"));
            }

        } catch (JSONException e) {

            ToastUtils.show(activity.getApplicationContext(), "");

        }

    }

}
