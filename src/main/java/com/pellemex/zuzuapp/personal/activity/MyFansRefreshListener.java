/*
 * Turns the refresh and load-more gestures into requestFansList calls with kinds 1 and 2, the
 * values MyFansListCallback uses to pick which gesture to finish.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class MyFansRefreshListener implements PullRefreshListener {
	final MyFansActivity activity;

	MyFansRefreshListener(MyFansActivity myFansActivity) {
		activity = myFansActivity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout arg0) {
		activity.requestFansList(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout arg0) {
		activity.requestFansList(2);
	}
}
