/*
 * Connects the pull-to-refresh gestures to activity.loadRecords, passing 1 for pull-down refresh
 * and 2 for load-more; these values match the modes RechargeRecordCallback uses to pick which
 * indicator to close.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

/**
 * 充值记录页列表刷新监听类
 *
 */
class RechargeRecordRefreshListener implements PullRefreshListener {
    final RechargeRecordActivity activity;

    RechargeRecordRefreshListener(RechargeRecordActivity activity) {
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
