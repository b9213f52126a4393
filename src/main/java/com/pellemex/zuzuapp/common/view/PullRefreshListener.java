/*
 * Callbacks that receive the PullToRefreshLayout itself, on refresh and on load-more.
 */
package com.pellemex.zuzuapp.common.view;

public abstract interface PullRefreshListener {

    abstract void onRefresh(PullToRefreshLayout pullToRefreshLayout);

    abstract void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

}
