/*
 * Fills askList from a page of MyAskBean results and keeps MyAskActivity's loading dialog and
 * pull-to-refresh layout in step. requestType follows MyAskRefreshListener's convention: 0 is a
 * first load, 1 a pull-down refresh and 2 a load-more. Modes 0 and 1 clear askList before the page
 * is appended, so a refresh replaces the list while load-more adds to it.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.content.domain.MyAskBean;

import java.util.List;

import org.json.JSONException;

class MyAskLoadCallbackFirst extends RequestCallBack<String> {
    final MyAskActivity activity;
    private final int requestType;

    MyAskLoadCallbackFirst(MyAskActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure the dialog is closed and any refresh or load-more indicator is finished.
        activity.loadingDialog.dismissLoading();
        // Mode 0 has no refresh or load-more indicator to end, so only the dialog is closed.
        if (requestType == 1) {
            activity.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        } else if (requestType == 2) {
            activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        activity.loadingDialog.dismissLoading();
        switch (requestType) {
            case 0:
                activity.loadingDialog.dismissLoading();
                activity.askList.clear();
                break;
            case 1:
                activity.askList.clear();
                // The indicator is finished as succeeded before parsing, so a later parse error
                // does not change that.
                activity.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                break;
            case 2:
                activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                break;
        }
        try {
            List<MyAskBean> list = JsonUtils.parseDataList(info.result, MyAskBean.class);
            // An empty page leaves the list as the switch left it: empty for modes 0 and 1,
            // unchanged for mode 2. A no-more-data toast is also shown.
            if (list.size() == 0) {
                ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
            } else {
                activity.askList.addAll(list);
            }
            activity.askAdapter.notifyDataSetChanged();
        } catch (JSONException | ErroeMessageException e) {
            // The adapter is still notified here because modes 0 and 1 have already cleared
            // askList.
            activity.askAdapter.notifyDataSetChanged();
            e.printStackTrace();
            ToastUtils.show(activity.getApplicationContext(), e.getMessage());
        }
    }
}
