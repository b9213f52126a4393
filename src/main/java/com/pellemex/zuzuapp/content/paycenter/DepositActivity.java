/*
 * Handles withdrawing wallet balance to WeChat or Alipay. submitWithdraw reads the amount and name
 * into fields and walks through its checks in order, stopping at the first one that fails with a
 * prompt, a setup dialog or a WeChat login request. Only when every check passes does it open the
 * pay-password dialog. WithdrawPasswordListener then calls withdraw, which sends the stored amount
 * and name, so submitWithdraw must run first. The checkbox listeners and onResume keep the
 * real-name field in step with the chosen channel.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PayPasswordDialog;

public class DepositActivity extends BaseActivity {
	@ViewInject(R.id.btn_sure_deposit)
	private Button btnSureDeposit;
	@ViewInject(R.id.cb_wechat)
	CheckBox wechatCheckBox;
	@ViewInject(R.id.cb_alipay)
	CheckBox alipayCheckBox;
	@ViewInject(R.id.et_real_name)
	EditText realNameEditText;
	@ViewInject(R.id.et_deposit_money)
	private EditText depositMoneyEditText;
	@ViewInject(R.id.text_balance)
	private TextView balanceTextView;
	PayPasswordDialog payPasswordDialog;
	private String amount;
	private String payName;
	
	final void withdraw(String payPwd, int type) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		// The amount is entered in yuan and sent in cents, rounded to the nearest cent; for
		// example, "12.5" is sent as "1250".
		params.addBodyParameter("amount",
				Math.round(Float.parseFloat(amount) * 100) + "");
		params.addBodyParameter("name", payName);
		params.addBodyParameter("payPwd", payPwd);
		// type is sent exactly as WithdrawPasswordListener passes it in.
		params.addBodyParameter("type", type + "");
		httpUtils.send(HttpMethod.POST, "https://www.rentshare.example/pay/withdraw", params,
				new WithdrawCallback(this));
	}
	
	Handler handler = new WithdrawHandler(this);
	/**
	 * When the WeChat client is installed, registers the app id and sends a SendAuth request for
	 * user-info scope. Otherwise it only shows a toast.
	 */
	private void startWechatAuth() {
		IWXAPI wxAPI = null;
		if (wxAPI == null) {
			wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",
					false);
		}
		boolean isInstalledWx = wxAPI.isWXAppInstalled();
		if (!isInstalledWx) {
			ToastUtils.show(getApplicationContext(), "未检测到微信客户端");
		} else {
			wxAPI.registerApp("YOUR_WECHAT_APP_ID");
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			wxAPI.sendReq(req);
		}
	}
	final void submitWithdraw() {
		// Stored in fields so that withdraw, which runs later from the password dialog, sends
		// these values.
		amount = depositMoneyEditText.getText().toString();
		payName = realNameEditText.getText().toString();
		if (TextUtils.isEmpty(amount)) {
			ToastUtils.show(getApplicationContext(), "请输入提现金额");
		} else if (Float.parseFloat(amount) == 0) {
			ToastUtils.show(getApplicationContext(), "提现金额必须大于0");
		} else if (TextUtils.isEmpty(payName)) {
			ToastUtils.show(getApplicationContext(), "请输入用户名");
		} else if (TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
				.getPay_pwd())) {
			loadingDialog.showNormalDialog("提示", "您尚未设置支付密码，立即设置？",
					new SetPayPwdCallback(this), true);
		} else if (wechatCheckBox.isChecked()
				&& TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
						.getWechatOpenid())) {
			startWechatAuth();
		} else if (alipayCheckBox.isChecked()
				&& TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
						.getAlipayAccount())) {
			// The dialog and AlipayBindCallback offer to bind an Alipay account before any
			// withdrawal.
			loadingDialog.showNormalDialog("温馨提示", "尚未绑定支付宝账号，前去绑定？",
					new AlipayBindCallback(this), true);
		} else {
			createPayPasswordDialog();
			payPasswordDialog.show();
		}
	}
	private void createPayPasswordDialog() {
		payPasswordDialog = new PayPasswordDialog(this,
				new WithdrawPasswordListener(this));
	}
	@Override
	protected int getLayoutId() {
		return R.layout.layout_deposit_acitivty;
	}

	@Override
	protected void initView() {
		// The balance arrives in cents and is shown in yuan: 1250 shows as 12.5, and a missing
		// extra shows 0.0.
		float balance = getIntent().getFloatExtra("balance", 0);
		balanceTextView.setText("您的余额为"+balance/100+"元");
		wechatCheckBox.setFocusable(false);
	}
	@Override
	protected void initListener() {
		wechatCheckBox.setOnCheckedChangeListener(new FillPayNameListener(this));
		alipayCheckBox.setOnCheckedChangeListener(new ClearPayNameListener(this));
		btnSureDeposit.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refills the name from the stored Alipay pay name whenever the screen comes back with
		// Alipay ticked, for example after returning from binding.
		if (alipayCheckBox.isChecked()) {
			realNameEditText.setText(GlobalApplication.getInstance().getLoginUser()
					.getPayName());
		}
	}
}
