/*
 * Screen with a single cancel-order button handed to MeetOrderCancelClickListener with this
 * activity; it loads no data and its click handler is empty.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class MeetOrderPrvActivity extends BaseActivity {

	// 取消约单
	@ViewInject(R.id.btn_order)
	private Button orderButton;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_meetorder_prev_activity;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {
		orderButton.setOnClickListener(new MeetOrderCancelClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	protected void loadData() {

	}

}
