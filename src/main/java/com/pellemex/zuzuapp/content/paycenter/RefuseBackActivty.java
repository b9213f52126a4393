/*
 * Screen built from layout_refuseback_activity whose only wired view is the back-money button.
 * Clicks on that button are handled by RefuseBackArbitrationClickListener, built on this activity.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class RefuseBackActivty extends BaseActivity{

	@ViewInject(R.id.btn_back_money)
	private Button backMoneyButton;
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_refuseback_activity;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
		backMoneyButton.setOnClickListener(new RefuseBackArbitrationClickListener(this));
	}

	@Override
	public void click(View v) {
	}

	@Override
	protected void loadData() {
	}
}
