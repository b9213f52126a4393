/*
 * Reads the wallet reply for ZuzuIconActivty by parsing the raw JSON directly. errorCode 0 means
 * success. The data object then supplies balance, stored in pendingIndex, and zzb, stored in
 * coinNum and shown in coinText. Other codes toast errormsg, and malformed JSON toasts a
 * processing error.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ZuzuIconBalanceCallback extends RequestCallBack<String> {
	final ZuzuIconActivty activity;

	ZuzuIconBalanceCallback(final ZuzuIconActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e("TAG-->", arg0.result);
		try {
			JSONObject obj = new JSONObject(arg0.result);
			int errorCode = obj.getInt("errorCode");
			// A non-zero code leaves pendingIndex and coinNum at their earlier values.
			if (errorCode == 0) {
				obj = obj.getJSONObject("data");
				activity.pendingIndex = obj.getInt("balance");
				activity.coinNum = obj.getInt("zzb");
				activity.coinText.setText(activity.coinNum + "");
			} else {
				ToastUtils.show(activity.getApplicationContext(),
						obj.getString("errormsg"));
			}
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		}

	}
}
