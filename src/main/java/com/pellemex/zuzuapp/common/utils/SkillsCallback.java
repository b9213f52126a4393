/*
 * Parses the skills response itself rather than through JsonUtils. errorCode 0 passes the data
 * field as a string to onSuccess, any other code passes errormsg to onFailure, and network or JSON
 * errors pass a fixed message. When no listener was given, a successful response is not parsed at
 * all.
 */
package com.pellemex.zuzuapp.common.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SkillsCallback extends RequestCallBack<String> {
	private final ResultListener callback;

	SkillsCallback(ResultListener callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (callback != null) {
			callback.onFailure("网络请求失败");
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (callback != null) {
			try {
				JSONObject jsonObject = new JSONObject(responseInfo.result);
				int errorCode = jsonObject.getInt("errorCode");
				if (errorCode == 0) {
					// A missing data key throws JSONException here, which the catch below reports
					// as a JSON processing failure.
					callback.onSuccess(jsonObject.getString("data"));
				} else {
					callback.onFailure(jsonObject.getString("errormsg"));
				}
			} catch (JSONException e) {
				callback.onFailure("json数据处理异常");
				e.printStackTrace();
			}
		}
	}
}
