/*
 * Routes clicks on the PaySetting list. Only the first row acts, opening the pay-password screen
 * that fits whether the logged-in user already has one.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.GlobalApplication;

class PaySettingItemClickListener implements AdapterView.OnItemClickListener {

	PaySettingItemClickListener(PaySetting act){
		this.activity=act;
	}
	PaySetting activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
		{
			Log.e(activity.tag, "paypwd set-->" + !TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser().getPay_pwd()));
			// A null or empty pay password on the login user opens SetPayPwd. Any stored value
			// opens ChangePayPwd instead.
			if (TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser().getPay_pwd())) {
				activity.startActivity(new Intent(activity, SetPayPwd.class));
			} else {
				activity.startActivity(new Intent(activity, ChangePayPwd.class));
			}
			break;
		}
		// Clicks on other rows are ignored.
		default:
			break;
		}
	}
}
