/*
 * Routes pull-to-refresh gestures to whichever list MyAskActivity shows, using showingAsks to
 * choose between loadAnswers and loadAsks. A pull-down refresh passes mode 1 and a load-more
 * passes mode 2, the modes the load callbacks use to decide whether to clear or to append.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class MyAskRefreshListener implements PullRefreshListener {
    final MyAskActivity activity;

    MyAskRefreshListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (activity.showingAsks) {
            activity.loadAnswers(1);
        } else {
            activity.loadAsks(1);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (activity.showingAsks) {
            activity.loadAnswers(2);
        } else {
            activity.loadAsks(2);
        }
    }
}
