/*
 * Forwards pull gestures on the answer list to PersonMyAnswerActivity.loadAnswers.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class AnswerPullRefreshListener implements PullRefreshListener {

	AnswerPullRefreshListener(PersonMyAnswerActivity act){
		this.activity=act;
	}

	PersonMyAnswerActivity activity;

	@Override
	public void onRefresh(PullToRefreshLayout view) {
		// Type 1 is the refresh case and 2 the load-more case, the same codes
		// MyAnswerRequestCallback switches on.
		activity.loadAnswers(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout view) {
		activity.loadAnswers(2);
	}
}
