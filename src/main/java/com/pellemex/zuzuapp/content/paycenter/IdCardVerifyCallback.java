/*
 * Dialog callback that WithdrawCallback passes to its prompt when the server returns errorCode
 * 41000. Confirming opens IDCardVerfiActivity from the deposit activity, and cancelling does
 * nothing.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.DialogCallback;
import com.pellemex.zuzuapp.personal.activity.IDCardVerfiActivity;

class IdCardVerifyCallback implements DialogCallback {

	final WithdrawCallback parent;
	
	IdCardVerifyCallback(WithdrawCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onConfirm(Object value) {
		parent.activity.startActivity(new Intent(parent.activity, IDCardVerfiActivity.class));
	}

	@Override
	public void cancel() {
	}

}
