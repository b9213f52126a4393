/*
 * Ties Glide image loading and the saved scroll state to the feed's scrolling. Flinging pauses
 * image requests; stopping resumes them, notifies the refresh layout and saves the position.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

/**
 * 说说页面滚动监听
 */
class FriendsStateScrollListener implements AbsListView.OnScrollListener {

	final FriendsStateActivity activity;

	FriendsStateScrollListener(FriendsStateActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		
	}



	@Override
	public void onScrollStateChanged(AbsListView arg0, int scrollState) {
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			activity.refreshLayout.onListScrollIdle();
			com.bumptech.glide.Glide.with(activity).resumeRequests();
			// pageIndex gets the first visible row and pageSize its top pixel offset (0 if there
			// is no child), which the load callback passes to setSelectionFromTop.
			activity.pageIndex = activity.listView.getFirstVisiblePosition();
			View v = activity.listView.getChildAt(0);
			activity.pageSize = (v == null) ? 0 : v.getTop();
			Log.e("滑动记录---------->", activity.pageIndex+"===="+activity.pageSize);
			break;
		case SCROLL_STATE_FLING:
			com.bumptech.glide.Glide.with(activity).pauseRequests();
			break;

		default:
			break;
		}
	}


}
