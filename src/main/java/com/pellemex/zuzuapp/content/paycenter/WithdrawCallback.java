/*
 * Handles the server reply to a withdrawal request. It reads errorCode from the JSON reply and
 * picks one of three outcomes: code 0, code 41000, or any other code, which shows the server's
 * errormsg.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawCallback extends RequestCallBack<String> {

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.payPasswordDialog.dismiss();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}
	
	final DepositActivity activity;
	
	WithdrawCallback(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.e("result-->"+arg0.result);
		try {
			JSONObject json = new JSONObject(arg0.result);
			int errorCode = json.getInt("errorCode");
			if (errorCode == 0) {
				// On errorCode 0 the password dialog stays open with pay state 1. The handler's
				// message 0, sent 2000 ms later, dismisses it and finishes the activity.
				activity.payPasswordDialog.showPayState(1);
				activity.handler.sendEmptyMessageDelayed(0, 2000);
			} else if (errorCode == 41000) {
				activity.payPasswordDialog.dismiss();
				// On errorCode 41000 the password dialog is replaced by a prompt whose confirm
				// opens ID card verification.
				activity.loadingDialog.showNormalDialog("温馨提示", "您还没有提交实名认证，只有在实名认证审核通过后才可以提现。立即提交？", new IdCardVerifyCallback(this), true);
			} else {
				activity.payPasswordDialog.dismiss();
				ToastUtils.show(activity.getApplicationContext(), json.getString("errormsg"));
			}
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		}
	}

}
