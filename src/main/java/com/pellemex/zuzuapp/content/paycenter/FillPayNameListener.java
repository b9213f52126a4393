/*
 * Change listener for the WeChat checkbox on DepositActivity. Checking it unchecks the Alipay box
 * and fills the real-name field with the logged-in user's pay name. Unchecking it rechecks the
 * Alipay box.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.widget.CompoundButton;

import com.pellemex.zuzuapp.GlobalApplication;

class FillPayNameListener implements CompoundButton.OnCheckedChangeListener {

	final DepositActivity activity;
	
	FillPayNameListener(DepositActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.alipayCheckBox.setChecked(false);
			activity.realNameEditText.setText(GlobalApplication.getInstance().getLoginUser().getPayName());
		} else {
			activity.alipayCheckBox.setChecked(true);
		}
	}

}
