/*
 * Shows the schedule picker with the page's scheduleOptions and a PickerItemCallback that writes
 * the chosen entry back to the rent page.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

class PickerClickListener implements View.OnClickListener {
	final RentFragment page;

	PickerClickListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onClick(View arg0) {
		page.loadingDialog.showScheduleDialog(page.scheduleOptions, new PickerItemCallback(this));
	}
}
