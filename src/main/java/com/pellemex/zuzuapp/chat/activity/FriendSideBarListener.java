/*
 * Jumps the friend list to the section whose letter the side bar reports, then records the scroll
 * state the same way the scroll listener does.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.StringCallback;

class FriendSideBarListener implements StringCallback {

	final FriendListActivity activity;
	FriendSideBarListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String key) {
		if (key.length() > 0) {
			int pst = activity.adapter.getPositionForSection(key.charAt(0));
			// A result of -1 means there is no section for that letter, so the list stays put; an
			// empty key also skips the jump.
			if (pst != -1) {
				activity.listView.setSelection(pst);
			}

		}
		activity.firstVisiblePosition = activity.listView.getFirstVisiblePosition();
		View v = activity.listView.getChildAt(0);
		activity.firstVisibleOffset = (v == null) ? 0 : v.getTop();
	}
}
