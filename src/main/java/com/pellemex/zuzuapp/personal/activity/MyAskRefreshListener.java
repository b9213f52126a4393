/*
 * Turns pull-to-refresh gestures on the ask list into reloads: pulling down calls loadAsks with
 * mode 1 (refresh) and pulling up calls it with mode 2 (load more).
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class MyAskRefreshListener implements PullRefreshListener {

	final PersonMyAskActivity activity;

	MyAskRefreshListener(PersonMyAskActivity personMyAskActivity) {
		activity = personMyAskActivity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadAsks(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadAsks(2);
	}

}
