/*
 * Updates the square fragment's selectedGender from the tapped option, where -1 means no
 * selection.
 */
package com.pellemex.zuzuapp.main.publish;

import com.pellemex.zuzuapp.personal.adapter.ImageDeleteListener;

class GenderSelectListener implements ImageDeleteListener {

	final SquareFragment host;

	GenderSelectListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onDelete(int pos) {
		// Position 0 clears the choice, and positions 1 and 2 toggle: tapping 1 twice goes from 1
		// back to -1. Any other position leaves the value unchanged.
		switch (pos) {
		case 0:
			host.selectedGender = -1;
			break;
		case 1:
			if (host.selectedGender == 1)
				host.selectedGender = -1;
			else
				host.selectedGender = 1;
			break;
		case 2:
			if (host.selectedGender == 2)
				host.selectedGender = -1;
			else
				host.selectedGender = 2;
		}

	}
}
