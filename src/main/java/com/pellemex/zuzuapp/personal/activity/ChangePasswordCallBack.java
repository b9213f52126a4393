/*
 * Handles the server reply to a password change. A network failure shows a generic toast. A reply
 * is checked by JsonUtils.checkResult, and the activity closes only if that check passes. A JSON
 * or server-reported error leaves the activity open and shows the error text instead.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class ChangePasswordCallBack extends RequestCallBack<String> {
	final ChangePasswordActivity activity;

	ChangePasswordCallBack(ChangePasswordActivity changePasswordActivity) {
		this.activity=changePasswordActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("TAG", msg);
		ToastUtils.show(activity.getApplicationContext(), "请检查网络");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Both the toast and finish() come after checkResult, so a rejected reply never closes the
		// screen.
		try {
			Log.i("TAG", responseInfo.result);
			JsonUtils.checkResult(responseInfo.result);
			ToastUtils.show(activity.getApplicationContext(), "密码修改成功");
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			// The whole exception string is shown here, while server errors below show only their
			// message.
			ToastUtils.show(activity.getApplicationContext(), e+"");
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}

	}

}
