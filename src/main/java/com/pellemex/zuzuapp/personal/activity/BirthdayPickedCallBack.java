/*
 * Handles the date chosen in the dialog opened by BirthdayPickClickListener, and reaches the
 * EditData screen through that listener's editData field.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.view.SelectionCallback;

class BirthdayPickedCallBack implements SelectionCallback {
	final BirthdayPickClickListener listener;

	BirthdayPickedCallBack(BirthdayPickClickListener birthdayPickClickListener) {
		this.listener = birthdayPickClickListener;
	}

	/**
	 * The Object overload does nothing, so the screen changes only when the dialog returns the
	 * date as a String.
	 */
	@Override
	public void onValueSelected(Object seelct_object) {
	}

	@Override
	public void onValueSelected(String seelct_object) {
		LogUtils.e("time-->" + seelct_object);
		// The same raw date string picks the horoscope and is shown on ageItem.
		listener.editData.selectHoroscopeByBirthday(seelct_object);
		listener.editData.ageItem.setText(seelct_object + "");
	}
}
