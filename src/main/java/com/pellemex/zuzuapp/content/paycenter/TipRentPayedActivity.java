/*
 * Activity that only supplies its layout, layout_tiprentpay_activity, to BaseActivity; it sets no
 * listeners and loads no data.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class TipRentPayedActivity extends  BaseActivity {


	@Override
	protected int getLayoutId() {
		return R.layout.layout_tiprentpay_activity;
	}

	@Override
	protected void initView(){
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void click(View v) {
	}

	@Override
	protected void loadData() {
	}
}
