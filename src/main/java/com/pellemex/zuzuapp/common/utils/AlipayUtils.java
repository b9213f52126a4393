/*
 * Builds a payment order string of quoted key="value" pairs joined by "&", signs it with
 * RsaSigner, URL-encodes the signature, and appends it together with the sign type. pay() is the
 * entry point. It hands the finished parameter string to a PayRunnable running on a new thread.
 * buildOrderInfo and getSignType only assemble text.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付宝工具
 *
 */
public class AlipayUtils {
	private static Gson gson = new Gson();

	/**
	 * pay() appends this fragment after the signature, so it is not part of the signed text.
	 */
	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public static String buildOrderInfo(String subject, String orderNo,
			String money) {

		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + "seller@mail.example" + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"body\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + money + "\"";

		orderInfo += "&notify_url=" + "\"" + "http://www.shop.example/callback/alipay" + "\"";

		// 接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码，固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间：30分钟
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		// Every value is wrapped in double quotes, and subject and money are inserted as given.
		// For example, orderNo 123 and money 0.01 give
		// ...&out_trade_no="123"&subject=""...&total_fee="0.01"....
		return orderInfo;
	}

	/**
	 * 开始支付
	 * 
	 */
	public static void pay(final Context context, Handler handler,
			String Orderid, String money) {
		// start the pay.
		// 根据订单信息开始进行支付
		String orderInfo = buildOrderInfo("", Orderid, money);
		LogUtils.e("sign" + "-->" + orderInfo);
		// The signature covers exactly orderInfo; the sign and sign_type parts appended below are
		// outside it.
		String sign = RsaSigner.sign(orderInfo, "");
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException | NullPointerException e) {
			// If encoding fails, the stack trace is printed and sign keeps its unencoded value.
			e.printStackTrace();
		}
		// Final layout: orderInfo&sign="<encoded>"&sign_type="RSA".
		final String params = orderInfo + "&sign=" + "\"" + sign + "\"" + "&"
				+ getSignType();

		Runnable payRunnable = new PayRunnable(context, params, handler);

		// 在新线程中异步调用
		Thread payThread = new Thread(payRunnable);
		// pay() returns as soon as the thread starts, before payment finishes; the handler goes to
		// PayRunnable.
		payThread.start();
	}

}
