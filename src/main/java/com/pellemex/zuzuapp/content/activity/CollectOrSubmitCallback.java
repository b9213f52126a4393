/*
 * Handles the response to a collect or submit request from NOrderObjecMessageActivity. A network
 * failure or an exception from JsonUtils.checkResult shows a toast, and otherwise a success toast
 * is shown whose wording depends on type.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class CollectOrSubmitCallback extends RequestCallBack<String> {
	final NOrderObjecMessageActivity activity;
	/**
	 * Selects the success message: 1 gives the collect text, and any other value gives the submit
	 * text.
	 */
	private final int type;

	CollectOrSubmitCallback(NOrderObjecMessageActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		Log.e("TAG", paramString);
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		Log.e("TAG", "s-->" + result.result);
		try {
			// If checkResult throws, the success toast below is skipped and the exception's
			// message is toasted in its place.
			JsonUtils.checkResult(result.result);
			ToastUtils.show(activity.getApplicationContext(),
					type == 1 ? "添加收藏成功" : "提交成功");
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}
}
