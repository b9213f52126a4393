/*
 * Applies the reply of a recharge-record request to the list in RechargeRecordActivity. loadMode
 * says which kind of load sent the request: 0 for the first load behind the loading dialog, 1 for
 * pull-down refresh and 2 for load-more. The mode decides which progress indicator is closed and
 * whether the existing records are replaced or extended.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.personal.domain.RechargeRecordBean;

import java.util.List;

import org.json.JSONException;

/**
 * 充值记录请求回调事件处理类
 *
 */
class RechargeRecordCallback extends RequestCallBack<String> {
    final RechargeRecordActivity activity;
    private final int loadMode;

    RechargeRecordCallback(
            RechargeRecordActivity activity, int loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure closes only the indicator for its mode and shows no message, leaving the
        // records as they were.
        switch (loadMode) {
            case 0:
                activity.loadingDialog.dismissLoading();
                break;
            case 1:
                activity.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                break;
            case 2:
                activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.e("result-->" + responseInfo.result);
        switch (loadMode) {
            case 0:
                //首次加载数据，清空数据加载列表
                activity.loadingDialog.dismissLoading();
                // Records are cleared before parsing, so in modes 0 and 1 a parse or server error
                // leaves an empty list instead of the old one.
                activity.records.clear();
                activity.adapter.notifyDataSetChanged();
                break;
            case 1:
                //下拉刷新，清空数据加载列表
                activity.records.clear();
                activity.adapter.notifyDataSetChanged();
                activity.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                break;
            case 2:
                activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                break;
        }
        try {
            List<RechargeRecordBean> list = JsonUtils.parseDataList(responseInfo.result, RechargeRecordBean.class);
            // On load-more, an empty page keeps the existing rows and shows a "no more data"
            // toast. On a first load or refresh the cleared list stays empty, so the no-data text
            // is shown.
            if (list.size() == 0) {
                if (loadMode == 2) {
                    ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
                } else {
                    activity.noDataText.setVisibility(View.VISIBLE);
                }
            } else {
                activity.noDataText.setVisibility(View.GONE);
                // New rows are appended after any existing ones; in modes 0 and 1 that means onto
                // the list just cleared.
                activity.records.addAll(list);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            ToastUtils.show(activity.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
