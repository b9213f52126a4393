/*
 * Lets the user pay an order amount from the wallet. The price arrives as a float Intent extra and
 * is shown in yuan, and each onResume reloads the wallet through PayCashCallback. The pay button
 * goes to PayCashClickListener. checkPayPassword either offers to set a payment password or opens
 * PayPasswordDialog, whose input goes to PayPwdInputListener.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PayPasswordDialog;

/**
 * 支付定单
 */
public class PayCashActivity extends BaseActivity {

	@ViewInject(R.id.paychash_text_hint)
	TextView hintText;
	@ViewInject(R.id.tv_paychash_balance)
	TextView balanceText;// 账户余额
	float unusedAmount;
	@ViewInject(R.id.tv_paychash_price)
	private TextView priceText;
	float price;// 订单费用（元）

	// 从Intent中获取价格
	@Override
	protected void initView() {
		// A missing extra gives 0, e.g. 25.5 is shown as "25.5元" and an absent price as "0.0元".
		price = getIntent().getFloatExtra("price", 0);
		priceText.setText(price + "元");
	}

	@Override
	protected void initListener() {
		payButton.setOnClickListener(new PayCashClickListener(PayCashActivity.this));
	}

	@ViewInject(R.id.btn_commit)
	Button payButton;

	/**
	 * Replaced by a new dialog on every checkPayPassword call made while a password is set.
	 */
	PayPasswordDialog payPasswordDialog;

	// 加载钱包
	private void loadWallet() {
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(getApplicationContext(), "请重新登陆");
			return;
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		loadingDialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.rentapp.example/wallet/myWallet", params,
				new PayCashCallback(this));
	}

	// 判断是否设置交易密码
	final void checkPayPassword() {
		Log.e(logTag,
				"pay_pwd set-->"
						+ !TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
								.getPay_pwd()));
		// Expects getLoginUser() to be non-null; a null or empty pay_pwd opens the set-password
		// prompt instead of the input dialog.
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
				.getPay_pwd())) {// 没有设置交易密码
			loadingDialog.showNormalDialog("提示", "您尚未设置支付密码，立即设置？",
					new SetPayPwdDialogListener(this),
					true);
		} else {
			payPasswordDialog = new PayPasswordDialog(this,new PayPwdInputListener(this));
			payPasswordDialog.show();
		}
	}

	@Override
	public void click(View v) {

	}

	@Override
	protected void loadData() {

	}

	String logTag = "PayCashActivity";

	@Override
	protected int getLayoutId() {
		return R.layout.layout_paychash_activiy;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on resume refreshes the balance each time the user comes back to this screen.
		loadWallet();
	}
}
