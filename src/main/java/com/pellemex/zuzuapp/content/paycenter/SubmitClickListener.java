/*
 * Click listener that passes each click on to DepositActivity.submitWithdraw.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	
	final DepositActivity activity;

	SubmitClickListener(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitWithdraw();
	}

}
