/*
 * Click handler bound to one tab label. It toggles that tab's selected state in the adapter first
 * and then tells the adapter's listener, if one is set, which position was clicked.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final TabGridAdapter owner;
	private final int position;

	TabClickListener(TabGridAdapter adapter, int pos) {
		owner = adapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		owner.click(position);
		if (owner.listener != null) {
			owner.listener.onItemSelected(position);
		}
	}
}
