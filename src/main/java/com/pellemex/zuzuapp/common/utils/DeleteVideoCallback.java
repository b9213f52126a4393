/*
 * Turns the HTTP result of the video delete request into ResultListener calls. A network error
 * reports a fixed message only when a listener was given. A server errormsg or a JSON parse
 * failure goes to onFailure. A response with errorCode 0 calls onSuccess(null).
 */
package com.pellemex.zuzuapp.common.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;

import org.json.JSONException;

class DeleteVideoCallback extends RequestCallBack<String> {

	private final ResultListener callback;

	DeleteVideoCallback(ResultListener callback) {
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
		try {
			// The returned data is discarded. The call only serves to throw ErroeMessageException
			// with errormsg when errorCode is non-zero, which is handled by the second catch.
			JsonUtils.parseDataString(responseInfo.result);
			callback.onSuccess(null);
		} catch (JSONException e) {
			callback.onFailure("json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			callback.onFailure(e.getMessage());
			e.printStackTrace();
		}
	}

}
