/*
 * Click listener for AccpetedRentOrderActivity that shows an informational dialog saying the full
 * amount is refunded to the other party if the service isn't done, with a listener that takes no
 * action.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

class RefundWarningListener implements View.OnClickListener {
	final AccpetedRentOrderActivity activity;

	RefundWarningListener(AccpetedRentOrderActivity countDownRentOrderActivity) {
		activity = countDownRentOrderActivity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog.showNormalDialog("温馨提醒",
				"如果没有完成服务，经对方举报查证后，此单交易金额全部退款给对方。", new PayDialogNoopListener(this), false);
	}

}
