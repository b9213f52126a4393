/*
 * Dialog callback for GiveGiftActivity. Confirming starts ZuzuIconActivty for a result with
 * request code 0, so the result comes back to GiveGiftActivity. Cancelling does nothing.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class GiveGiftIconPickListener implements DialogCallback {
	final GiveGiftActivity activity;

	GiveGiftIconPickListener(final GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(Object info) {
		Intent intent = new Intent(activity.getApplicationContext(),
				ZuzuIconActivty.class);
		activity.startActivityForResult(intent, 0);

	}

	@Override
	public void cancel() {
		
	}
}
