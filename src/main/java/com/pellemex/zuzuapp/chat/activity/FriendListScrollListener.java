/*
 * Saves the friend list's scroll state whenever scrolling stops, so the activity can restore it
 * later.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 好友列表滑动监听
 */
class FriendListScrollListener implements AbsListView.OnScrollListener {

	final FriendListActivity activity;
	FriendListScrollListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			// Stores the first visible row and its top pixel offset; with no child view the offset
			// falls back to 0.
			activity.firstVisiblePosition = activity.listView.getFirstVisiblePosition();
			View v = activity.listView.getChildAt(0);
			activity.firstVisibleOffset = (v == null) ? 0 : v.getTop();
		}

	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

}
