/*
 * Shows the square fragment's screen popup below screenLayout, creating the popup on the first
 * click.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

class ShowPopupListener implements android.view.View.OnClickListener {

	final SquareFragment host;

	ShowPopupListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View view) {
		// Building the popup lazily means screenPopup stays null until the first click;
		// showScreenPopup must set it.
		if (host.screenPopup == null) {
			host.showScreenPopup();

		}
		host.screenPopup.showAsDropDown(host.screenLayout);
	}
}
