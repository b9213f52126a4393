/*
 * Handles the HTTP reply to an answer submitted from PersonMyAnswerActivity. Both outcomes hide
 * the loading indicator. A failure shows a network-error toast. A success runs the body through
 * JsonUtils.checkResult, then shows a success toast and reloads the answers with loadAnswers(0).
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class MyAnswerCallback extends RequestCallBack<String> {

	final PersonMyAnswerActivity activity;

	MyAnswerCallback(PersonMyAnswerActivity personMyAnswerActivity) {
		activity = personMyAnswerActivity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
		activity.hideLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		activity.hideLoading();
		try {
			// Throws on a malformed body or a server-reported error. In either case the reload is
			// skipped and the exception message is shown instead.
			JsonUtils.checkResult(result.result);
			ToastUtils.show(activity.getApplicationContext(), "回答成功");
			activity.loadAnswers(0);
		} catch (JSONException | ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			Log.e("TAG", e.getMessage());
		}
	}

}
