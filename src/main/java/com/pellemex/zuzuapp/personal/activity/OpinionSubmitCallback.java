/*
 * Handles the feedback submission response for OpinionsActivity. It hides the loading view in both
 * outcomes. It then either confirms and closes the screen, or reports the problem as a toast and
 * leaves the form open.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class OpinionSubmitCallback extends RequestCallBack<String> {

	OpinionSubmitCallback(OpinionsActivity act){
		this.activity=act;
	}

	OpinionsActivity activity;

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideLoading();
		LogUtils.e("fail-->" + msg);
		// On network failure the screen stays open with its input, so the user can submit again.
		ToastUtils.show(activity,"网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideLoading();
		LogUtils.e("success-->"+responseInfo.result);
		try {
			// Any exception from checkResult skips the thank-you toast and finish(), so the
			// activity closes only for an accepted submission.
			JsonUtils.checkResult(responseInfo.result);
			ToastUtils.show(activity.getApplicationContext(), "谢谢反馈，我们将尽快给您处理");
			activity.finish();
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(),"json解析异常");
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}
}
