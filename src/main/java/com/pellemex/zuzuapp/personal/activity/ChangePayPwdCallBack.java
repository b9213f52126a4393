/*
 * Handles the server reply to a pay-password change on a ChangePayPwd screen. The loading
 * indicator is hidden first on every path. The screen closes only when JsonUtils.checkResult
 * accepts the reply. Otherwise a toast shows either a fixed JSON-error text or the server's error
 * message.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class ChangePayPwdCallBack extends RequestCallBack<String> {
	final ChangePayPwd pwd;

	ChangePayPwdCallBack(ChangePayPwd changePayPwd) {
		this.pwd=changePayPwd;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The loading indicator is hidden before the toast, so a failed request never leaves it
		// showing.
		pwd.hideLoading();
		ToastUtils.show(pwd.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		pwd.hideLoading();
		try {
			JsonUtils.checkResult(responseInfo.result);
			ToastUtils.show(pwd.getApplicationContext(), "修改成功");
			// Reached only when checkResult did not throw, so finish() marks a confirmed change.
			pwd.finish();
		} catch (JSONException e) {
			ToastUtils.show(pwd.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(pwd.getApplicationContext(),
					e.getMessage());
			e.printStackTrace();
		}
	}

}
