/*
 * Opens the date-pick dialog seeded with the activity's current date string, passing the year
 * parsed from its first "-" part, and the choice goes to DatePickCallback.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class DatePickClickListener implements View.OnClickListener {
	final NPersonalMsgActivity personal;

	DatePickClickListener(NPersonalMsgActivity activity) {
		this.personal = activity;
	}

	@Override
	public void onClick(View v) {
		// date must be non-null and start with digits before its first "-", or parseInt throws.
		personal.loadingDialog.showDatePickDialog(new DatePickCallback(this), "选择日期",
				personal.date, -1, Integer.parseInt(personal.date.split("-")[0]));
	}
}
