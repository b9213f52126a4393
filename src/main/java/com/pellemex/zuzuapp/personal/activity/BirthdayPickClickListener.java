/*
 * Shows the shared date-pick dialog when clicked and hands the picked date to a
 * BirthdayPickedCallBack, which writes it back into this EditData screen.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class BirthdayPickClickListener implements View.OnClickListener {
	final EditData editData;

	BirthdayPickClickListener(EditData editData) {
		this.editData=editData;
	}

	@Override
	public void onClick(View v) {
		editData.loadingDialog.showDatePickDialog(new BirthdayPickedCallBack(this), "出生年月", "1990-1-1", 18);
	}

}
