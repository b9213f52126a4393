/*
 * Displays a fixed layout for a payment record's details; it loads nothing, registers no listeners
 * and ignores clicks.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

/**
 * 付款流水详情
 */
public class PayDetailActiity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.layout_paydetail_acitivy;
	}

	@Override
	protected void initView() {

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
