/*
 * Handles the reply to confirming completion of a DetailZuOrder order. It hides the loading
 * indicator and lets JsonUtils.parseDataString check the reply, then toasts, returns RESULT_OK
 * with an "update" extra and finishes. A network failure, a JSONException or an
 * ErroeMessageException only shows a toast and keeps the activity open.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class ZuOrderConfirmCompleteCallback extends RequestCallBack<String> {
	final DetailZuOrder activity;

	ZuOrderConfirmCompleteCallback(DetailZuOrder detailZuOrder) {
		activity = detailZuOrder;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(),"网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {

		activity.hideLoading();
		try {
			// Only the exceptions from this call are used; either one skips the toast, the result
			// and finish below.
			JsonUtils.parseDataString(arg0.result);
			ToastUtils.show(activity.getApplicationContext(),"已确认完成该笔订单");

			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("update", true));
			activity.finish();

		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(),"json数据处理异常");
			e.printStackTrace();
			return;
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
			return;
		}
	}

}
