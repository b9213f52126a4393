/*
 * Handles the reply to a report submitted from ReportActivity. Both outcomes hide the loading
 * indicator. A network failure is logged and shown in a toast. A reply that passes
 * JsonUtils.checkResult shows a success toast and closes the report screen.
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

class ReportSubmitCallback extends RequestCallBack<String> {

	final ReportActivity activity;

	ReportSubmitCallback(ReportActivity reportActivity) {
		activity = reportActivity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		LogUtils.e("fail---" + arg1);
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		activity.hideLoading();
		LogUtils.e("举报提交success---" + result.result);
		try {
			// Only a passing check reaches finish, so after a JSON or server error the user stays
			// on the screen and can submit again.
			JsonUtils.checkResult(result.result);
			ToastUtils.show(activity.getApplicationContext(), "举报成功");
			activity.finish();
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json解析异常");
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}

}
