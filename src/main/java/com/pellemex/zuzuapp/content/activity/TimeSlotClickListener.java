/*
 * Opens the time-range dialog pre-filled with the time row's current text and passes the chosen
 * range to a TimeSlotCallback tied to this listener.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class TimeSlotClickListener implements View.OnClickListener {
	final NPersonalMsgActivity personal;

	TimeSlotClickListener(NPersonalMsgActivity activity) {
		this.personal = activity;
	}

	@Override
	public void onClick(View v) {
		String value = personal.timeItem.getOperator();
		personal.loadingDialog.showTimeQuantumDialog(new TimeSlotCallback(this), value);
	}
}
