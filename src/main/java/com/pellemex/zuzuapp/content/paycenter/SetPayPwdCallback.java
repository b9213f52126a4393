/*
 * Dialog callback that opens the SetPayPwd screen from the deposit activity when the user
 * confirms; cancelling does nothing.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.DialogCallback;
import com.pellemex.zuzuapp.personal.activity.SetPayPwd;

class SetPayPwdCallback implements DialogCallback {

	final DepositActivity activity;
	
	SetPayPwdCallback(DepositActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(Object value) {
		activity.startActivity(new Intent(activity, SetPayPwd.class));
	}

	@Override
	public void cancel() {
	}

}
