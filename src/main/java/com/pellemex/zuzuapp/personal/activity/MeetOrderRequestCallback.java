/*
 * Handles the order-list HTTP response for NMyMeetOrder. It closes the indicator that belongs to
 * the request, then parses NMeetBean items into the activity's orderList and redraws orderAdapter.
 * Request type 0 is a first load behind the loading dialog, 1 a pull-refresh and 2 a load-more.
 * Types 0 and 1 replace the list, and type 2 appends to it.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.personal.domain.NMeetBean;

import java.util.List;

import org.json.JSONException;

class MeetOrderRequestCallback extends RequestCallBack<String> {

	MeetOrderRequestCallback(NMyMeetOrder act, int requestType){
		this.activity=act;
		this.requestType=requestType;
	}

	NMyMeetOrder activity;
	/**
	 * Fixed at construction so the response is matched to the indicator started for that request.
	 */
	private final int requestType;

	@Override
	public void onFailure(HttpException error, String msg) {
		// Failures finish the indicator with FAIL and successes with SUCCEED. Any other type stops
		// nothing.
		switch(requestType){
			case 0 : activity.loadingDialog.dismissLoading(); break;
			case 1: activity.refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);break;
			case 2 : activity.refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL); break;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(activity.tag, "getOrders-->" + responseInfo.result);

		switch(requestType){
			// The list is cleared only after a successful response, so a failed reload keeps the
			// old orders on screen.
			case 0 : activity.loadingDialog.dismissLoading(); activity.orderList.clear(); break;
			case 1: activity.orderList.clear();activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED); break;
			// Load-more keeps the existing orders and appends the new page after them.
			case 2 : activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED); break;
		}

		try {
			List<NMeetBean> ordres = com.pellemex.zuzuapp.common.utils.JsonUtils.parseDataList(responseInfo.result, NMeetBean.class);
			// An empty page shows a no-more-data toast. After a refresh it leaves the list empty,
			// because the list was already cleared above.
			if (ordres.size() == 0) ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
			else activity.orderList.addAll(ordres);
			activity.orderAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			// The adapter is notified on parse errors too, because types 0 and 1 have already
			// cleared orderList.
			activity.orderAdapter.notifyDataSetChanged();
			e.printStackTrace();
		} catch (com.pellemex.zuzuapp.common.exception.ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			activity.orderAdapter.notifyDataSetChanged();
			e.printStackTrace();
		}
	}
}
