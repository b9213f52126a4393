/*
 * Recharge screen: the user enters an amount and picks a payment channel with two check boxes. The
 * commit button then validates the amount and posts a request for a trade number, which
 * RechargeOrderCallback receives. payWithWechat and payWithAlipay are package-visible, so code in
 * this package can start a payment for a given order id. The Alipay path passes this activity's
 * PayResultHandler to AlipayUtils.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.AlipayUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.wxapi.WxPayHelper;

public class RechargeActivity extends BaseActivity {

	@ViewInject(R.id.cb_wechat)
	CheckBox wechatCheckBox;

	@ViewInject(R.id.cb_alipay)
	CheckBox alipayCheckBox;

	@ViewInject(R.id.et_recharge_price)
	EditText priceEdit;

	private Handler handler = new PayResultHandler(this);

	@Override
	protected int getLayoutId() {
		return R.layout.layout_recharge_activy;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
		wechatCheckBox.setOnCheckedChangeListener(new RechargeFirstCheckListener(this));
		alipayCheckBox.setOnCheckedChangeListener(new RechargeSecondCheckListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.recharge_btn_commit:
			// Empty input and text that Float.parseFloat rejects, such as "abc", get the same
			// prompt and stop before any request is sent.
			if (TextUtils.isEmpty(priceEdit.getText().toString())) {
				ToastUtils.show(getApplicationContext(),"请输入金额");
				break;
			}
			float price;
			try {
				price = Float.parseFloat(priceEdit.getText().toString());
			} catch (NumberFormatException e) {
				ToastUtils.show(getApplicationContext(),"请输入金额");
				break;
			}
			// An input such as "0.00" parses to 0.0 and stops here with the greater-than-zero
			// prompt.
			if (price == 0)
			{
				ToastUtils.show(getApplicationContext(), "充值金额必须大于0");
				break;
			}
			
			submitRecharge();
			break;
		}
	}

	@Override
	protected void loadData() {
	}

	final void payWithWechat(float price, String orderId)
	{
		WxPayHelper payHelper = new WxPayHelper(this);
		// price+"" uses Java's default float formatting, so 10 becomes "10.0" and 12.5 becomes
		// "12.5"; the Alipay path below formats the same way.
		payHelper.requestPrepay(orderId, price+"");
	}
	
	final void payWithAlipay(float price, String orderId)
	{
		AlipayUtils.pay(this, handler, orderId, price+"");
	}

	/**
	 * The request carries only the session token header and no other parameters, and the loading
	 * indicator is shown before sending.
	 */
	private void submitRecharge() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token",GlobalApplication.getInstance().getToken());
		loadingDialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/callback/getTradeNo", params, new RechargeOrderCallback(this));
	}
}
