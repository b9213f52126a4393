/*
 * Screen that only supplies its layout, a refusal-reason layout, to BaseActivity; every other
 * lifecycle hook and the click handler are empty.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class BackReasonActivity extends BaseActivity {
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_refuse_reson_ac;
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
