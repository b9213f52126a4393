/*
 * Turns pull-to-refresh gestures on the discussion list into reloads: pulling down calls
 * loadDiscuss(1) to replace the list, and pulling up calls loadDiscuss(2) to append the next page.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class MyDiscussRefreshListener implements PullRefreshListener {

	final PersonMyDicussActivity activity;

	MyDiscussRefreshListener(PersonMyDicussActivity personMyDicussActivity) {
		activity = personMyDicussActivity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadDiscuss(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadDiscuss(2);
	}

}
