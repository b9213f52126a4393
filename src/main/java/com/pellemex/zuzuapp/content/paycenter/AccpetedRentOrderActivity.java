/*
 * Screen for an accepted rental order. The xUtils @ViewInject field binds the order button, and
 * initListener attaches a RefundWarningListener built with this activity; every other BaseActivity
 * hook does nothing.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class AccpetedRentOrderActivity extends BaseActivity {
	@ViewInject(R.id.btn_order)
	private Button orderButton;
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_accpetderentodrer_activity;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
		orderButton.setOnClickListener(new RefundWarningListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {

	}
}
