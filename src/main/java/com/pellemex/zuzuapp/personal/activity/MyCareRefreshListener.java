/*
 * Forwards pull-to-refresh and load-more gestures to requestCareList as kinds 1 and 2.
 * MyCareListCallback uses these values to pick which gesture to finish.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class MyCareRefreshListener implements PullRefreshListener {
final MyCareAvtivity activity;

MyCareRefreshListener(MyCareAvtivity avtivity) {
	activity=avtivity;
}

@Override
public void onRefresh(PullToRefreshLayout arg0) {
	activity.requestCareList(1);
}

@Override
public void onLoadMore(PullToRefreshLayout arg0) {
	activity.requestCareList(2);
}
}
