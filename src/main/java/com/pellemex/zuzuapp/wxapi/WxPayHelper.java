/*
 * Starts a WeChat payment in two steps. requestPrepay posts the order number and the amount to the
 * server. WxPrepayCallback then builds a PayReq from the reply and hands it to pay, which sends
 * the request to the WeChat app. The activity supplies the context for the API object and for the
 * callback's toasts.
 */
package com.pellemex.zuzuapp.wxapi;

import android.app.Activity;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付：先向服务器请求预支付订单，再调起微信支付
 */
public class WxPayHelper {

	final Activity activity;
	final IWXAPI wxApi;

	public WxPayHelper(Activity activity) {
		this.activity = activity;
		wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
	}

	/**
	 * 请求预支付订单
	 * 
	 * @param orderId
	 *            充值交易号
	 * @param price
	 *            充值金额（元）
	 */
	public void requestPrepay(String orderId, String price) {
		// When WeChat is not installed, nothing is sent to the server.
		if (!wxApi.isWXAppInstalled()) {
			ToastUtils.show(activity.getApplicationContext(), "未检测到微信客户端");
			return;
		}
		RequestParams params = new RequestParams();
		// The logged-in user's token from the application singleton travels in a request header.
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("tradeNo", orderId);
		// 金额以分提交
		params.addBodyParameter("amount", Math.round(Float.parseFloat(price) * 100) + "");
		new HttpUtils().send(HttpMethod.POST, "https://api.rental-app.example/callback/wxPrepay", params,
				new WxPrepayCallback(this));
	}

	/**
	 * 用预支付订单调起微信支付
	 */
	final void pay(PayReq req) {
		// Registers with the app id the server returned right before sending, so the registration
		// and the request use the same id.
		wxApi.registerApp(req.appId);
		wxApi.sendReq(req);
	}
}
