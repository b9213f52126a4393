/*
 * Shows the user's wallet and links to its related screens. Every onResume posts a
 * token-authenticated wallet request and hands the reply to MoneyPackageCallback together with
 * this activity. click opens recharge, withdrawal, their record lists, and the coin and gift
 * screens. The withdrawal screen receives walletBalance as its "balance" extra.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.zuzugift.MyGiftActivity;
import com.pellemex.zuzuapp.personal.zuzugift.ZuzuIconActivty;

/**
 * 我的钱包
 */
public class MoneyPackegeActivity extends BaseActivity {

	/**
	 * Read when the withdraw button is tapped, so the screen gets whatever the field holds at that
	 * moment; as a float field it is 0 until assigned.
	 */
	float walletBalance;// 钱包余额
	float pendingAmount;
	float totalAmount;

	@ViewInject(R.id.wallet_topview)
	private TopView topView;

	@ViewInject(R.id.wallet_text_balance)
	TextView balanceText;
	@ViewInject(R.id.wallet_text_depositmoney)
	TextView depositText;
	@ViewInject(R.id.wallet_text_getmoney)
	TextView getMoneyText;
	@ViewInject(R.id.wallet_text_zuzucoin)
	TextView zuzucoinText;
	@ViewInject(R.id.wallet_text_giftnumber)
	TextView giftNumberText;

	int stateCode;
	int modeCode;
	private String logTag = "MoneyPackegeActivity";

	// 加载钱包
	private void loadWallet() {
		// With no token, no request is sent and the user is asked to log in again.
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(getApplicationContext(), "请重新登陆");
			return;
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		loadingDialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.rentapp.example/wallet/myWallet", params,
				new MoneyPackageCallback(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_money_packedge_activity;
	}

	@Override
	protected void initView() {
		Log.e(logTag, "initValues");
	}

	@Override
	protected void initListener() {
		// The top bar's callback also receives this activity.
		topView.setListener(new MoneyPackageSettingCallback(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.wallet_text_depositrecoed:
			startActivity(new Intent(MoneyPackegeActivity.this,
					RechargeRecordActivity.class));
			break;
		case R.id.wallet_text_getmoneyrecord:
			startActivity(new Intent(MoneyPackegeActivity.this,
					DepositRecordActivity.class));
			break;
		case R.id.wallet_text_zuzucoinmsg:
			startActivity(new Intent(MoneyPackegeActivity.this,
					ZuzuIconActivty.class));
			break;
		case R.id.wallet_text_giftmsg: // 查看我的礼物
			startActivity(new Intent(MoneyPackegeActivity.this,
					MyGiftActivity.class));
			break;
		case R.id.wallet_btn_deposit_money:// 充值
			startActivity(new Intent(MoneyPackegeActivity.this,
					RechargeActivity.class));
			break;
		case R.id.wallet_btn_getmoney:// 提现
			// The balance travels as a float extra named "balance".
			startActivity(new Intent(MoneyPackegeActivity.this,
					DepositActivity.class).putExtra("balance", walletBalance));
			break;
		default:
			break;
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here instead of in loadData refreshes the wallet each time the user returns,
		// e.g. after the recharge or withdrawal screen closes.
		loadWallet();
	}
}
