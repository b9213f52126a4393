/*
 * Handles the reply after accepting or declining an invitation on a DetailZuOrder. It hides the
 * loading indicator and lets JsonUtils.parseDataString check the reply, then toasts according to
 * status, returns RESULT_OK with an "update" extra and finishes. Parse or server errors only show
 * a toast and leave the activity open.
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

class ZuOrderInviteReplyCallback extends RequestCallBack<String> {
	final DetailZuOrder activity;
	/**
	 * Status string the reply refers to; it is also written to the log with the raw result.
	 */
	private final String status;

	ZuOrderInviteReplyCallback(DetailZuOrder detailZuOrder, String status2) {
		activity = detailZuOrder;
		status = status2;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(),"网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e(activity.logTag, "order/confirm-->status-->" + status + "  result-->" + arg0.result);
		activity.hideLoading();
		try {
			JsonUtils.parseDataString(arg0.result);
			// Only the exact string "1" counts as accepting; any other value, such as "2", shows
			// the declined message.
			if (status.equals("1")) {
				ToastUtils.show(activity.getApplicationContext(),"已同意对方邀请");
			} else {
				ToastUtils.show(activity.getApplicationContext(),"已拒绝对方邀请");
			}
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
