/*
 * Maps the pull gestures onto loadApplyFriends: a pull-down reloads with type 1 and a pull-up
 * loads more with type 2. These are the same codes ApplyFriendsListCallback switches on.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class ApplyFriendsRefreshCallback implements PullRefreshListener {
	final ApplyFriendsActivity activity;

	ApplyFriendsRefreshCallback(ApplyFriendsActivity applyfriendsactivity) {
		this.activity = applyfriendsactivity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pulltorefreshlayout)
	{
		this.activity.loadApplyFriends(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pulltorefreshlayout)
	{
		this.activity.loadApplyFriends(2);
	}
}
