/*
 * Submit button handler that sends the complaint with the reasonCodes array, which
 * ReportListCallback fills from the reason list.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class ReportClickListener implements View.OnClickListener {

	final ReportActivity activity;

	ReportClickListener(ReportActivity reportActivity) {
		activity = reportActivity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComplaint(activity.reasonCodes);
	}

}
