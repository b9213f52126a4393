/*
 * Handles the coin-purchase reply for ZuzuIconActivty, hiding the loading indicator first on every
 * path. Code 0 toasts success and calls loadWallet to refresh the balance. Code 14000 opens a
 * dialog whose confirm goes to recharge through ZuzuIconRechargeListener. Any other code toasts
 * errormsg.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ZuzuIconBuyCallback extends RequestCallBack<String> {
	final ZuzuIconActivty activity;

	ZuzuIconBuyCallback(final ZuzuIconActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.hideLoading();
		Log.e(activity.tag,
				"buyZzb-->" + arg0.result);
		try {
			JSONObject object = new JSONObject(arg0.result);
			if (object.getInt("errorCode") == 0) {
				ToastUtils.show(activity.getApplicationContext(), "购买租租币成功");
				activity.loadWallet();
			} else if (object.getInt("errorCode") == 14000) {
				activity.loadingDialog.showNormalDialog("温馨提示",
						"余额不足，是否立即充值?",
						new ZuzuIconRechargeListener(this), false);
			} else {
				ToastUtils.show(activity.getApplicationContext(),
						object.getString("errormsg"));
			}

		} catch (JSONException e) {
			// Malformed JSON here is only logged, with no toast shown.
			e.printStackTrace();
		}

	}
}
