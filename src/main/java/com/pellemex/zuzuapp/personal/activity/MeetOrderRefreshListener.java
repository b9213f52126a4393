/*
 * Maps pull gestures on NMyMeetOrder to loadOrders: 1 for refresh and 2 for load-more. These match
 * the request types MeetOrderRequestCallback switches on.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class MeetOrderRefreshListener implements PullRefreshListener {

	MeetOrderRefreshListener(NMyMeetOrder act){
		this.activity=act;
	}

	NMyMeetOrder activity;

	@Override
	public void onRefresh(PullToRefreshLayout view) { activity.loadOrders(1);	}

	@Override
	public void onLoadMore(PullToRefreshLayout view) { activity.loadOrders(2); }
}
