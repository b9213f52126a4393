/*
 * Closes the square fragment's screen popup without reloading data, unlike the confirm listener.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

class DismissPopupListener implements android.view.View.OnClickListener {

	final SquareFragment host;

	DismissPopupListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View view) {

		host.screenPopup.dismiss();
	}
}
