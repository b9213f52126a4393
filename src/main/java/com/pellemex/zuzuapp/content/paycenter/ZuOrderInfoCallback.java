/*
 * Parses the order detail reply for DetailZuOrder. With errorCode 0 it uses the activity's Gson to
 * decode the inviter and order objects from data, stores them as orderUser and orderInfo and calls
 * showOrderDetail. Any other code shows the server's errormsg, and malformed JSON shows a generic
 * toast.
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

class ZuOrderInfoCallback extends RequestCallBack<String> {

	final DetailZuOrder activity;

	ZuOrderInfoCallback(DetailZuOrder detailZuOrder) {
		activity = detailZuOrder;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e(activity.logTag, "result-->" + arg0.result);
		try {
			JSONObject object = new JSONObject(arg0.result);
			// Missing errorCode, data, inviter or order keys throw JSONException and fall to the
			// generic toast.
			if (object.getInt("errorCode") == 0) {
				JSONObject data = object.getJSONObject("data");
				// If inviter decodes but order is missing, orderUser has already been replaced
				// when the exception is raised, while orderInfo keeps its old value.
				activity.orderUser = activity.gson.fromJson(data.getString("inviter"), OrderUserBean.class);
				activity.orderInfo = activity.gson.fromJson(data.getString("order"), OrderInfoBean.class);
				activity.showOrderDetail(activity.orderUser, activity.orderInfo);
			} else {
				ToastUtils.show(activity.getApplicationContext(),object.getString("errormsg"));
			}
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(),"json数据处理异常");
			e.printStackTrace();
		}
	}

}
