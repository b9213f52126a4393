/*
 * Back-button handler for the lease detail screen; it keeps no state beyond the activity it was
 * given.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class LeaseDetailBackClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	LeaseDetailBackClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes NOrderObjecMessageActivity and returns to the previous screen.
		activity.finish();
	}
}
