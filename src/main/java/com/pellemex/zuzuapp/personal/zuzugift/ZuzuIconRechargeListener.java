/*
 * Confirm handler for the dialog that ZuzuIconBuyCallback shows on error code 14000. It reaches
 * the activity through that callback and starts RechargeActivity; cancelling does nothing.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.DialogCallback;
import com.pellemex.zuzuapp.content.paycenter.RechargeActivity;

class ZuzuIconRechargeListener implements DialogCallback {
	final ZuzuIconBuyCallback buyCallback;

	ZuzuIconRechargeListener(final ZuzuIconBuyCallback buyCallback) {
		this.buyCallback = buyCallback;
	}

	@Override
	public void onConfirm(Object info) {
		buyCallback.activity.startActivity(new Intent(buyCallback.activity, RechargeActivity.class));
	}

	@Override
	public void cancel() {

	}
}
