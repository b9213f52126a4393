/*
 * Connects the pull-to-refresh layout of DepositRecordActivity to loadRecords. It passes mode 1
 * for a pull refresh and mode 2 for load more, which are the modes RecordLoadCallback handles.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class RecordRefreshListener implements PullRefreshListener {

	final DepositRecordActivity activity;
	
	RecordRefreshListener(DepositRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadRecords(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadRecords(2);
	}

}
