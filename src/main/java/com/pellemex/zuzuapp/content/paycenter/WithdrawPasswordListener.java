/*
 * When the pay password is complete, starts the withdrawal with type 2 if the Alipay box is
 * checked and type 1 otherwise.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.PasswordListener;

class WithdrawPasswordListener implements PasswordListener {

	final DepositActivity activity;
	
	WithdrawPasswordListener(DepositActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPasswordComplete(String pwd) {
		if (activity.alipayCheckBox.isChecked()) {
			activity.withdraw(pwd, 2);
		} else {
			activity.withdraw(pwd, 1);
		}
	}

}
