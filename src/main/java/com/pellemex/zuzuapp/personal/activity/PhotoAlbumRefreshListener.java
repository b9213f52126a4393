/*
 * Turns pull-to-refresh gestures on the album list into reloads: pulling down calls loadAlbums
 * with mode 1 (refresh) and pulling up calls it with mode 2 (load more).
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class PhotoAlbumRefreshListener implements PullRefreshListener {

	final PhotoIbumAcitivity activity;

	PhotoAlbumRefreshListener(PhotoIbumAcitivity photoIbumAcitivity) {
		activity = photoIbumAcitivity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadAlbums(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadAlbums(2);
	}

}
