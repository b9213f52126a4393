/*
 * Dialog callback that has the DetailYueOrder send order action 0 when the user confirms;
 * cancelling does nothing.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class OrderConfirmCallback implements DialogCallback {

	final DetailYueOrder order;
	
	OrderConfirmCallback(DetailYueOrder order) {
		this.order = order;
	}
	
	@Override
	public void onConfirm(Object value) {
		order.sendOrderAction(0);
	}

	@Override
	public void cancel() {
		
	}

}
