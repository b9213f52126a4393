/*
 * Updates the square fragment's selectedAge from a tapped option, where -1 means no selection.
 */
package com.pellemex.zuzuapp.main.publish;

import com.pellemex.zuzuapp.personal.adapter.ImageDeleteListener;

class SortSelectListener implements ImageDeleteListener {

	final SquareFragment host;

	SortSelectListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onDelete(int pos) {
		// Position 0 always clears the choice. Any other position toggles: tapping 3 sets 3, and
		// tapping 3 again sets -1.
		if (pos == 0) {
			host.selectedAge = -1;
		} else {
			if (host.selectedAge == pos)
				host.selectedAge = -1;
			else {
				host.selectedAge = pos;
			}
		}

	}
}
