/*
 * Screen with two injected buttons, each given its own listener built on this activity. The
 * back-money button goes to TipPayBackReasonClickListener and the order button goes to
 * TipPayConfirmClickListener.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class TipPayMoneyActivity extends BaseActivity {

	@ViewInject(R.id.btn_back_money)
	private Button backMoneyButton;
	
	@ViewInject(R.id.btn_order)
	private Button orderButton;
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_tippaymoney_ac;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
		backMoneyButton.setOnClickListener(new TipPayBackReasonClickListener(this));
		orderButton.setOnClickListener(new TipPayConfirmClickListener(this));
	}

	@Override
	public void click(View v) {
	}

	@Override
	protected void loadData() {
	}
}
