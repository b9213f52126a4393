/*
 * Opens PayCashActivity with request code 1 and willing/100f as the price, but only after a
 * booking date has been chosen.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;

class PayClickListener implements View.OnClickListener {
	final NPersonalMsgActivity personal;

	PayClickListener(NPersonalMsgActivity activity) {
		this.personal = activity;
	}

	@Override
	public void onClick(View v) {
		// The date row still holding its prompt text means no date was picked. Otherwise, for
		// example, a willing of 2250 is sent as 22.5.
		if(personal.dateItem.getOperator()
				.equals("请选择预约日期")){
			ToastUtils.show(personal.getApplicationContext(), "请输入预约日期");
		}else{
			personal.startActivityForResult(new Intent(personal,
					PayCashActivity.class).putExtra("price", personal.willing/100f), 1);
		}
	
	}
}
