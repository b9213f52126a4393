/*
 * Handles the server reply to an action on a DetailYueOrder, with actionType choosing the success
 * message. On success it hides the loading indicator, toasts, and returns RESULT_OK with an
 * "update" extra. For action 0 it also opens BuinessVerfiActivity with the order id and price, and
 * then it finishes. A network failure, a JSONException or an ErroeMessageException only shows a
 * toast and leaves the activity open.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class YueOrderActionCallback extends RequestCallBack<String> {
	final DetailYueOrder activity;
	private final int actionType;

	YueOrderActionCallback(DetailYueOrder detailYueOrder, int mAction) {
		activity = detailYueOrder;
		actionType = mAction;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(),"网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.e("-->" + arg0.result);
		activity.hideLoading();
		try {
			// Only the exceptions from this call are used; either one skips every step below, so
			// no result is set.
			JsonUtils.parseDataString(arg0.result);
			// 0: completed, 1: refund requested, 2: order cancelled
			switch (actionType) {
			// Any other actionType shows no toast but still sets the result and finishes below.
			case 0:
				ToastUtils.show(activity.getApplicationContext(),"该笔订单已完成");
				break;
			case 1:
				ToastUtils.show(activity.getApplicationContext(),"申请退款成功，等待对方确认。");
				break;
			case 2:
				ToastUtils.show(activity.getApplicationContext(),"取消约单成功");
				break;
			}
			// Setting the result before finish lets the caller see "update" and refresh.
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("update", true));
			if(actionType == 0) {
				// The price passed on is priceItem's getOperator value; this launch comes before
				// finish, so the new screen opens as this one closes.
				activity.startActivity(new Intent(activity.getApplicationContext(),BuinessVerfiActivity.class).putExtra("orderId", activity.orderId).putExtra("price",activity.priceItem.getOperator()));
				
			}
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
