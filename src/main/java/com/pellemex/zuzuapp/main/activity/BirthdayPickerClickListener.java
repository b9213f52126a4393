/*
 * Opens the shared date picker dialog titled for the birth date and starting at 1990-1-1. The
 * chosen string comes back through BirthdayPickerCallback into the birthday text.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;

class BirthdayPickerClickListener implements View.OnClickListener {
	/*出生年月*/
	final MyBirthday birthdayActivity;

	BirthdayPickerClickListener(MyBirthday birthdayactivity) {
		this.birthdayActivity = birthdayactivity;
	}

	@Override
	public void onClick(View v) {
		this.birthdayActivity.loadingDialog.showDatePickDialog(new BirthdayPickerCallback(this), "出生年月", "1990-1-1", 18);
	}
};
