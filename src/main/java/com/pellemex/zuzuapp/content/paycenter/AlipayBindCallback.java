/*
 * Dialog callback that opens the AlipayBundActivity screen from the deposit activity when the user
 * confirms; cancelling does nothing.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.DialogCallback;
import com.pellemex.zuzuapp.personal.activity.AlipayBundActivity;

class AlipayBindCallback implements DialogCallback {

	final DepositActivity activity;
	
	AlipayBindCallback(DepositActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(Object value) {
		// The intent is built from the application context, but the deposit activity starts it.
		activity.startActivity(new Intent(activity.getApplicationContext(), AlipayBundActivity.class));
	}

	@Override
	public void cancel() {
	}

}
