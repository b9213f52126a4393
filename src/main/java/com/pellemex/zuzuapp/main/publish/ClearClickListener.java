/*
 * Click handler that resets the rent page's phone item by writing an empty string through its
 * setPrice method.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final RentFragment page;

	ClearClickListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onClick(View arg0) {
		// Clears the phone item's input.
		page.phoneItem.setPrice("");
	}
}
