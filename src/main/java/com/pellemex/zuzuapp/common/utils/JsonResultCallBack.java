/*
 * Generic request callback that unwraps the common response envelope. An errorCode of 0 hands the
 * data field to the listener as text. Any other code hands over errormsg, and a network or parse
 * failure hands over an empty string.
 */
package com.pellemex.zuzuapp.common.utils;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class JsonResultCallBack extends RequestCallBack<String> {
	private final ResultListener listener;

	JsonResultCallBack(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (listener != null)
			listener.onFailure("");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(NetUtils.TAG, ""+responseInfo.result);
		// With no listener, the response is only logged.
		if (listener != null) {
			try {
				JSONObject object = new JSONObject(responseInfo.result);
				if(object.getInt("errorCode")==0){
					// data is passed on as text even when it holds an object or array, leaving
					// parsing to the listener.
					listener.onSuccess(object.getString("data"));
				}else{
					listener.onFailure(object.getString("errormsg"));
				}
			} catch (JSONException e) {
				listener.onFailure("");
				e.printStackTrace();
			}
		}
	}
}
