/*
 * Maps the pull-to-refresh gestures to feed loads. Pulling down reloads with 1 and pulling up
 * loads more with 2, the same numbers FriendsStateLoadCallback uses as loadType.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

/**
 * 说说页面刷新/加载监听
 */
class FriendsStateRefreshListener implements PullRefreshListener {

	final FriendsStateActivity activity;

	FriendsStateRefreshListener(FriendsStateActivity activity){
		this.activity = activity;
	}



	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadDynamics(1);
	}


	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadDynamics(2);
	}


}
