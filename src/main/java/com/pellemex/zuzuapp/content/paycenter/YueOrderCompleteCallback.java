/*
 * Confirm handler for the complete-order dialog on DetailYueOrder that sends action 0 through
 * sendOrderAction; cancelling the dialog sends nothing.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class YueOrderCompleteCallback implements DialogCallback {
	final DetailYueOrder activity;

	YueOrderCompleteCallback(DetailYueOrder detailYueOrder) {
		activity = detailYueOrder;
	}

	@Override
	public void onConfirm(Object result) {
		// 0: complete the order
		activity.sendOrderAction(0);
	}

	@Override
	public void cancel() {
		
	}

}
