/*
 * Pauses Glide image loading while the album list is flung, and once scrolling stops it refreshes
 * the AlbumDynamic's refreshLayout and resumes loading. Its only state is the AlbumDynamic whose
 * Glide requests and layout it drives.
 */
package com.pellemex.zuzuapp.content.activity;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

class AlbumScrollListener implements AbsListView.OnScrollListener {
	final AlbumDynamic dynamic;

	AlbumScrollListener(AlbumDynamic dynamic) {
		this.dynamic = dynamic;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// Pausing during a fling keeps Glide from starting loads for rows that scroll past at
		// once.
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			Glide.with(dynamic)
					.pauseRequests();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// When the list goes idle, the layout refresh runs before the paused requests are
			// resumed.
			dynamic.refreshLayout.refresh();
			Glide.with(dynamic)
					.resumeRequests();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		default:
			break;
		}
	}
}
