/*
 * Reports the add-friend HTTP result from NOrderObjecMessageActivity with a toast. The response
 * body goes to JsonUtils.checkResult, and only a normal return counts as success.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/**
 * Handles the add-friend request response. The loading indicator is hidden on every outcome.
 */
class ApplyFriendCallback extends RequestCallBack<String> {
	/**
	 * Owning screen, used for hideLoading and as the toast context.
	 */
	final NOrderObjecMessageActivity activity;

	ApplyFriendCallback(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideLoading();
		ToastUtils.show(activity, "网络请求失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		activity.hideLoading();
		try {
			// checkResult either returns or throws one of the two exceptions caught below, so the
			// success toast is shown only after a normal return.
			JsonUtils.checkResult(result.result);
			ToastUtils.show(activity, "好友添加请求发送成功");
		} catch (JSONException e) {
			// Unreadable JSON gets a generic message. Server-reported errors below show the
			// server's own message.
			ToastUtils.show(activity, "未知异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(
					activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}
}
