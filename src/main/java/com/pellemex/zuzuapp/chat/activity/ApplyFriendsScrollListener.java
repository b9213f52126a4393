/*
 * Pauses Glide image loading during a fling. Once the list comes to rest, it resumes loading and
 * stores the first visible row and its top offset on the activity for later restoring.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class ApplyFriendsScrollListener implements AbsListView.OnScrollListener {
	final ApplyFriendsActivity activity;

	ApplyFriendsScrollListener(ApplyFriendsActivity applyfriendsactivity) {
		this.activity = applyfriendsactivity;
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState)
	{
		switch (scrollState)
		{
		// Touch scrolling matches no case, so requests paused by a fling stay paused until the
		// list is idle.
		case SCROLL_STATE_IDLE:
			activity.refreshLayout.resetState();
			// resume image loading once scrolling has stopped
			com.bumptech.glide.Glide.with(activity).resumeRequests();
			activity.tabIndex = activity.listView.getFirstVisiblePosition();
			View view = activity.listView.getChildAt(0);
			// The first child's top is zero or negative when that child is partly scrolled off,
			// e.g. -40 when 40 pixels are hidden. With no child the offset is 0.
			activity.listOffset = view == null ? 0 : view.getTop();
			Log.e("滑动记录---------->", (new StringBuilder()).append(activity.tabIndex).append("====").append(activity.listOffset).toString());
			break;

		case SCROLL_STATE_FLING:
			// pause image loading while flinging
			com.bumptech.glide.Glide.with(activity).pauseRequests();
			break;
		}
	}
}
