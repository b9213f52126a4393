/*
 * Shows the host activity's existing dialog on click, so the activity must create that dialog
 * before the view can be clicked.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class ShowPickerClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	ShowPickerClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.show();
	}
}
