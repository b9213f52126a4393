/*
 * Inflates its layout and nothing more; view setup, listeners, click handling and data loading are
 * all empty.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class AskDicussActivity extends BaseActivity {
	@Override
	protected int getLayoutId() {
		return R.layout.layout_askdicuss_activity;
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
