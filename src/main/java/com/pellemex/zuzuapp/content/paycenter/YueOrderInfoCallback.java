/*
 * Parses the order detail reply for DetailYueOrder. With errorCode 0 it uses the activity's Gson
 * to decode the invitee and order objects from data, stores them on the activity and calls
 * showOrder. Any other code shows the server's errormsg. The loading indicator is hidden before
 * parsing on both success and failure.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.domain.OrderInfoBean;
import com.pellemex.zuzuapp.content.domain.OrderUserBean;

import org.json.JSONException;
import org.json.JSONObject;

class YueOrderInfoCallback extends RequestCallBack<String> {
	final DetailYueOrder activity;

	YueOrderInfoCallback(DetailYueOrder detailYueOrder) {
		activity = detailYueOrder;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(),"网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.hideLoading();
		Log.e(activity.logTag, "result-->" + arg0.result);
		try {
			JSONObject object = new JSONObject(arg0.result);
			// Missing errorCode, data, invitee or order keys throw JSONException and fall to the
			// generic toast.
			if (object.getInt("errorCode") == 0) {
				JSONObject data = object.getJSONObject("data");
				// If invitee decodes but order is missing, orderUser has already been replaced
				// when the exception is raised, while orderInfo keeps its old value.
				activity.orderUser = activity.gson.fromJson(data.getString("invitee"), OrderUserBean.class);
				activity.orderInfo = activity.gson.fromJson(data.getString("order"), OrderInfoBean.class);
				activity.showOrder(activity.orderInfo, activity.orderUser);
			} else {
				ToastUtils.show(activity.getApplicationContext(),object.getString("errormsg"));
			}
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(),"json数据处理异常");
			e.printStackTrace();
		}
	}

}
