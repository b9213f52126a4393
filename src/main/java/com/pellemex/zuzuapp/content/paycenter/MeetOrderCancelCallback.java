/*
 * Dialog callback that MeetOrderCancelClickListener hands to the cancel-order confirmation dialog,
 * holding a reference to that listener.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class MeetOrderCancelCallback implements DialogCallback {
	final MeetOrderCancelClickListener listener;

	MeetOrderCancelCallback(MeetOrderCancelClickListener meetOrderCancelClickListener) {
		listener = meetOrderCancelClickListener;
	}

	@Override
	public void onConfirm(Object result) {
		
	}

	@Override
	public void cancel() {
		
	}

}
