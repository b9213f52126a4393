/*
 * Confirm handler for the refund-request dialog on DetailYueOrder that sends action 1 through
 * sendOrderAction; cancelling the dialog sends nothing.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class YueOrderRefundCallback implements DialogCallback {
	final DetailYueOrder activity;

	YueOrderRefundCallback(DetailYueOrder detailYueOrder) {
		activity = detailYueOrder;
	}

	@Override
	public void onConfirm(Object result) {
		// 1: request a refund
		activity.sendOrderAction(1);
	}

	@Override
	public void cancel() {
		
	}

}
