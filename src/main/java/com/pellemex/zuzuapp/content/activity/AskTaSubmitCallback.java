/*
 * Posts nothing itself; it only reacts to the response of a question submission.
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

/**
 * Handles the result of submitting a question. A network failure is reported to the user.
 */
class AskTaSubmitCallback extends RequestCallBack<String> {
	final AskTaActivity activity;

	AskTaSubmitCallback(AskTaActivity askTaActivity) {
		this.activity = askTaActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.e("TAG", "submit failed: " + msg, error);
		ToastUtils.show(activity.getApplicationContext(), "提问失败，请稍后重试");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("TAG", responseInfo.result);
		try {
			// Throws when the body is malformed or reports a server error. In that case the
			// activity stays open and the exception message is shown.
			JsonUtils.checkResult(responseInfo.result);
			// Toasts use the application context, so the success message still shows after this
			// activity finishes.
			activity.finish();
			ToastUtils.show(activity.getApplicationContext(),
					"提问成功，请耐心等待Ta的回复");
		} catch (JSONException | ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}

}
