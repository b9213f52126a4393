/*
 * Maps the pull gestures to comment loads: a refresh calls loadComments with mode 1, and a
 * load-more calls it with mode 2, matching the modes BuinessDetailListCallback handles.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class BuinessDetailRefreshListener implements PullRefreshListener {
	final BuinessDicuzzDetail detail;

	BuinessDetailRefreshListener(BuinessDicuzzDetail buinessDicuzzDetail) {
		this.detail = buinessDicuzzDetail;
	}

	@Override
	public void onRefresh(PullToRefreshLayout layout) {
		detail.loadComments(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout layout) {
		detail.loadComments(2);
	}
}
