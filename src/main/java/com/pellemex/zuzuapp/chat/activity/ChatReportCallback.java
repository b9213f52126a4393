/*
 * Handles the server reply to a submitted chat report. Either outcome first hides the loading
 * indicator. A failed request shows a network toast. A reply that passes the JSON check shows a
 * success toast and closes the report screen, while a parse or server error keeps the screen open
 * with a toast.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/**
 * 举报数据提交回调
 */
class ChatReportCallback extends RequestCallBack<String> {

	final ChatReportActivity activity;
	ChatReportCallback(ChatReportActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.e(activity.tag, "chatReportS-->"+info.result);
		activity.hideLoading();

		try {
			// The parsed result is discarded; the call only serves as a check, and an exception
			// skips finish().
			JsonUtils.parseDataObject(info.result);

			ToastUtils.show(activity.getApplicationContext(), "举报提交成功");
			activity.finish();

		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}
}
