/*
 * Starts FoundPayPwdIDcardVierfiyActivity from PaySetting when clicked, without waiting for a
 * result.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class ForgotPayPwdClickListener implements View.OnClickListener {

	ForgotPayPwdClickListener(PaySetting act){
		this.activity=act;
	}

	PaySetting activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FoundPayPwdIDcardVierfiyActivity.class));
	}
}
