/*
 * Cancel listener for a dialog on MoneyPackegeActivity. When the user takes the dialog's cancel
 * action, it opens the PaySetting screen from that activity.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.CancelListener;
import com.pellemex.zuzuapp.personal.activity.PaySetting;

class MoneyPackageSettingCallback implements CancelListener {
	final MoneyPackegeActivity activity;

	MoneyPackageSettingCallback(MoneyPackegeActivity moneyPackegeActivity) {
		activity = moneyPackegeActivity;
	}

	@Override
	public void onCancel() {
		activity.startActivity(new Intent(activity, PaySetting.class));
	}

}
