package com.pellemex.zuzuapp.main.activity;

import com.pellemex.zuzuapp.common.view.SelectionCallback;

class BirthdayPickerCallback implements
		SelectionCallback {
	/*出生年月*/
	final BirthdayPickerClickListener clickListener;

	BirthdayPickerCallback(
			BirthdayPickerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onValueSelected(Object obj) {
	}

	@Override
	public void onValueSelected(String value) {
		// The picker's string is written to the birthday text unchanged; the Object overload ignores its
		// argument.
		this.clickListener.birthdayActivity.birthdayText.setText(value);
	}
};
