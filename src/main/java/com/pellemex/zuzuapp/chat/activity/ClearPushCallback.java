/*
 * Handles the reply to the request that empties all push messages for XiaoZuActivity. On a good
 * result it confirms with a toast and reloads the message list.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class ClearPushCallback extends RequestCallBack<String> {
	final XiaoZuActivity activity;

	ClearPushCallback(XiaoZuActivity xiaozuactivity) {
		activity = xiaozuactivity;
	}


	@Override
	public void onFailure(HttpException exception, String s) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {
		// checkResult throws when the reply reports an error, which skips both the toast and the
		// reload. Parse and server errors are only printed, so the user sees nothing.
		try {
			JsonUtils.checkResult(responseinfo.result);
			ToastUtils.show(activity, "推送消息已清空");
			activity.loadMessages();
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		} catch (ErroeMessageException erroemessageexception) {
			erroemessageexception.printStackTrace();
		}
	}
}
