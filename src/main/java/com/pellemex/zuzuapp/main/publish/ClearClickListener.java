package com.pellemex.zuzuapp.main.publish;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final RentFragment page;

	ClearClickListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onClick(View arg0) {
		// Sets the phone item's operator text to empty.
		page.phoneItem.setOperator("");
	}
}
