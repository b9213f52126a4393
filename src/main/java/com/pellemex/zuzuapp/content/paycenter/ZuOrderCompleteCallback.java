/*
 * Confirm handler for a DetailZuOrder dialog that calls handleRefund with 0; the cancel path makes
 * no call.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class ZuOrderCompleteCallback implements DialogCallback {
	final DetailZuOrder activity;
	
	ZuOrderCompleteCallback(DetailZuOrder detailZuOrder) {
		activity = detailZuOrder;
	}

	@Override
	public void onConfirm(Object result) {
		// 0: accept the refund
		activity.handleRefund(0);
	}

	@Override
	public void cancel() {

	}

}
