/*
 * Handles the reply to deleting a single push message for XiaoZuActivity. When the result checks
 * out, it reloads the list and confirms with a toast.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class DeletePushCallback extends RequestCallBack<String> {

	final XiaoZuActivity activity;

	DeletePushCallback(XiaoZuActivity xiaozuactivity) {
		activity = xiaozuactivity;
	}

	/**
	 * 获取请求失败
	 */
	@Override
	public void onFailure(HttpException exception, String s) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败!");
	}

	/**
	 * 获取请求成功后
	 */
	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {
		// An error result makes checkResult throw, so neither the reload nor the toast happens.
		// Errors are only printed, and messages stays as emptied by the confirm listener.
		try {
			JsonUtils.checkResult(responseinfo.result);
			activity.loadMessages();
			ToastUtils.show(activity.getApplicationContext(), "该条消息删除成功");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
		}
	}
}
