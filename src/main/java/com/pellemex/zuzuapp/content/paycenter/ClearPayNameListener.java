package com.pellemex.zuzuapp.content.paycenter;

import android.widget.CompoundButton;

class ClearPayNameListener implements CompoundButton.OnCheckedChangeListener {

	final DepositActivity activity;
	
	 ClearPayNameListener(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking this box rechecks the wechat box, so one of the two always stays checked.
		if (isChecked) {
			activity.wechatCheckBox.setChecked(false);
			activity.realNameEditText.setText("");
		} else {
			activity.wechatCheckBox.setChecked(true);
		}
	}

}
