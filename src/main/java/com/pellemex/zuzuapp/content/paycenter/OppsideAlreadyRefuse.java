/*
 * Static screen whose single button is handed to OppsideAlreadyRefuseClickListener, which receives
 * this activity; nothing is loaded and its click handler is empty.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

/**
 * 被拒绝退款成功气泡
 */
public class OppsideAlreadyRefuse extends BaseActivity {

	// 去退款
	@ViewInject(R.id.btn_back_money)
	private Button backMoneyButton;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_oppside_refu_ac;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {
		backMoneyButton.setOnClickListener(new OppsideAlreadyRefuseClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	protected void loadData() {

	}
}
