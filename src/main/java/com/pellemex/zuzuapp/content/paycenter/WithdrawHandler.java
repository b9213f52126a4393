/*
 * Handler that runs the delayed step after a successful withdrawal. Message 0, sent by
 * WithdrawCallback, shows a toast, dismisses the password dialog and finishes DepositActivity;
 * other messages are ignored.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.os.Handler;
import android.os.Message;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class WithdrawHandler extends Handler {

	final DepositActivity activity;
	
	WithdrawHandler(DepositActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ToastUtils.show(activity.getApplicationContext(), "提现成功,请耐心等待");
			activity.payPasswordDialog.dismiss();
			activity.finish();
			break;
		}
	}
	
}
