/*
 * Turns the image upload response into a UserInfoImgBean holding the server's image id and photo
 * URL, and passes it to the listener. Network failures, JSON errors and server errormsg values all
 * become onFailure calls with a message.
 */
package com.pellemex.zuzuapp.common.utils;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback extends RequestCallBack<String> {

	private final ResultListener callback;

	ImageUploadCallback(ResultListener callback) {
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
		Log.e(NetUtils.TAG,"uploadImage-->"+responseInfo.result);
		try {
			// A non-zero errorCode throws ErroeMessageException here carrying the server text. A
			// missing id or photo key throws JSONException in the lines below.
			JSONObject data = JsonUtils.parseDataObject(responseInfo.result);
			UserInfoImgBean uploadBean = new UserInfoImgBean();
			uploadBean.setImgId(data.getInt("id"));
			uploadBean.setImgUrl(data.getString("photo"));
			callback.onSuccess(uploadBean);
		} catch (JSONException e) {
			callback.onFailure("json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			callback.onFailure(e.getMessage());
			e.printStackTrace();
		}
	}
}
