/*
 * Flips one of the square fragment's two sort flags per tab selection: type 0 flips distSort and
 * any other type flips authSort; nothing is reloaded here.
 */
package com.pellemex.zuzuapp.main.publish;

import com.pellemex.zuzuapp.personal.adapter.TabSelectListener;

class ToggleSwitchListener implements TabSelectListener {

	final SquareFragment host;

	ToggleSwitchListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onItemSelected(int type) {
		if (type == 0) {
			host.distSort = !host.distSort;
		} else {
			host.authSort = !host.authSort;
		}
	}
}
