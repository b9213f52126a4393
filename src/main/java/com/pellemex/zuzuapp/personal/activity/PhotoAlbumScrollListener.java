/*
 * Ties the album list's scroll state to image loading. Glide requests for the activity are paused
 * during a fling and resumed once scrolling stops; at that point the refresh layout is also told
 * that scrolling has stopped.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.widget.AbsListView;

class PhotoAlbumScrollListener implements AbsListView.OnScrollListener {

	final PhotoIbumAcitivity activity;

	PhotoAlbumScrollListener(PhotoIbumAcitivity photoIbumAcitivity) {
		activity = photoIbumAcitivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstItem, int visibleCount, int totalCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// SCROLL_STATE_TOUCH_SCROLL falls through to default, so a finger drag neither pauses nor
		// resumes image loading.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			activity.refreshLayout.onScrollStopped();
			com.bumptech.glide.Glide.with(activity).resumeRequests();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			com.bumptech.glide.Glide.with(activity).pauseRequests();
			break;
		default:
			break;
		}
	}
}
