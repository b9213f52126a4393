/*
 * Request callback for a head-photo update. On success it takes the data string from the response,
 * stores it as both the login user's head photo URL and personal images, and passes the same
 * string to the listener. Parse errors report an empty message; ErroeMessageException reports its
 * own message.
 */
package com.pellemex.zuzuapp.common.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;

import org.json.JSONException;

class HeadPhotoCallBack extends RequestCallBack<String>{
	private final ResultListener listener;

	HeadPhotoCallBack(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A network failure reports an empty message.
		if (listener != null)
			listener.onFailure("");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			String json = JsonUtils.parseDataString(responseInfo.result);
			GlobalApplication.getInstance().getLoginUser().setHeadPhotoUrl(json);
			GlobalApplication.getInstance().getLoginUser().setPersonalimages(json);
			// The listener receives exactly the string that was just stored on the user.
			listener.onSuccess(json);
		} catch (JSONException e) {
			listener.onFailure("");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			listener.onFailure(e.getMessage());
			e.printStackTrace();
		}
	}
}
