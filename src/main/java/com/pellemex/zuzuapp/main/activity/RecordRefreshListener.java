/*
 * Turns pull-to-refresh gestures on the record list into record loads. A pull down calls
 * loadRecords(1) and a pull up calls loadRecords(2), which are the modes RecordListCallback uses
 * to choose between clearing and appending.
 */
package com.pellemex.zuzuapp.main.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class RecordRefreshListener implements PullRefreshListener {
	/**
	 *  我的租赁记录
	 */
	final NRecordActivity activity;

	RecordRefreshListener(NRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		this.activity.loadRecords(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		this.activity.loadRecords(2);
	}
};
