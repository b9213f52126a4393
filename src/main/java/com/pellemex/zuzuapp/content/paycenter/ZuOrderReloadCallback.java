package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

/**
 * Confirming the dialog calls confirmServiceDone on DetailZuOrder; cancelling does nothing.
 */
class ZuOrderReloadCallback implements DialogCallback {
	final DetailZuOrder activity;

	ZuOrderReloadCallback(DetailZuOrder dailogCallback) {
		activity = dailogCallback;
	}

	@Override
	public void onConfirm(Object result) {
		activity.confirmServiceDone();
	}

	@Override
	public void cancel() {
		
	}

}
