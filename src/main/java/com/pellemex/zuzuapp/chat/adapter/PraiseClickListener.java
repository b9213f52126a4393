/*
 * Turns a tap on the praise icon into a praise or cancel-praise callback for its row.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {

	final FriendsStateAdapter adapter;

	PraiseClickListener(FriendsStateAdapter friendsStateAdapter, int pos) {
		this.adapter = friendsStateAdapter;
		this.position = pos;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		// Nothing happens without a listener. Ispraise 0 requests a praise, and any other value
		// requests a cancel.
		if (this.adapter.listener != null) {
			if (this.adapter.data.get(position).getIspraise() == 0) {
				this.adapter.listener.onPraiseClick(position);
			} else {
				this.adapter.listener.onCancelPraiseClick(position);
			}
		}
	}
}
