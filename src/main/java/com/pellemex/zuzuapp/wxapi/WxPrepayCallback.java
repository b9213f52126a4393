/*
 * Handles the server's reply to the prepay request. On success it unwraps the data object with
 * JsonUtils, copies the seven WeChat payment fields into a PayReq and passes it to
 * WxPayHelper.pay. Every failure ends in a toast on the helper's activity, and then no payment
 * starts.
 */
package com.pellemex.zuzuapp.wxapi;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预支付订单请求的回调：data 中是调起微信支付所需的参数
 */
class WxPrepayCallback extends RequestCallBack<String> {

	final WxPayHelper helper;

	WxPrepayCallback(WxPayHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A transport failure shows a fixed text; the error and msg details are not shown to the
		// user.
		ToastUtils.show(helper.activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// An ErroeMessageException raised while handling the reply is shown to the user with
			// its own message.
			JSONObject data = JsonUtils.parseDataObject(responseInfo.result);
			PayReq req = new PayReq();
			// getString throws JSONException when a key is missing, so a reply with missing fields
			// never reaches pay.
			req.appId = data.getString("appid");
			req.partnerId = data.getString("partnerid");
			req.prepayId = data.getString("prepayid");
			req.packageValue = data.getString("package");
			req.nonceStr = data.getString("noncestr");
			req.timeStamp = data.getString("timestamp");
			req.sign = data.getString("sign");
			helper.pay(req);
		} catch (JSONException e) {
			ToastUtils.show(helper.activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(helper.activity.getApplicationContext(), e.getMessage());
		}
	}
}
