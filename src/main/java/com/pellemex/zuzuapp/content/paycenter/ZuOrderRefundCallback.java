/*
 * Handles the reply after DetailZuOrder accepts or refuses a refund, with actionType choosing the
 * message. It hides the loading indicator, lets JsonUtils.parseDataString check the reply, toasts,
 * returns RESULT_OK with an "update" extra and finishes. A network failure, a JSONException or an
 * ErroeMessageException only shows a toast and leaves the activity open.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class ZuOrderRefundCallback extends RequestCallBack<String> {
	final DetailZuOrder activity;
	private final int actionType;

	ZuOrderRefundCallback(DetailZuOrder detailZuOrder, int mTaskType) {
		activity = detailZuOrder;
		actionType = mTaskType;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(),"网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e(activity.logTag, "申请退款--->" + arg0.result);
		activity.hideLoading();
		try {
			// Only the exceptions from this call are used; either one skips the toast, the result
			// and finish below.
			JsonUtils.parseDataString(arg0.result);
			// 0 means the refund was accepted, anything else means it was refused
			if (actionType == 0) {
				ToastUtils.show(activity.getApplicationContext(),"已同意退款");
			}
			else
				ToastUtils.show(activity.getApplicationContext(),"已拒绝退款");
		
			
			// The "update" extra is set on both the accept and refuse paths, so the caller gets
			// the same result either way.
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("update", true));
			activity.finish();
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(),"json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}

}
