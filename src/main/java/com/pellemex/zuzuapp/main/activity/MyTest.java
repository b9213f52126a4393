/*
 * A bare activity that only shows the advice dialog layout. Its view, listener, click and data
 * hooks are all empty.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class MyTest extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.layout_advice_dialog;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void click(View view) {
	}

	@Override
	protected void loadData() {

	}

}
