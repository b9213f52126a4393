/*
 * Handles the reply to a friend-application list request for ApplyFriendsActivity. requestType
 * picks which indicator to close: 0 is the first load, 1 is a pull-down refresh and 2 is a pull-up
 * load-more. On success the "data" array is parsed into applyList, and either the list or the
 * empty-state tip is shown. The scroll position saved by the scroll listener is then restored.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.chat.domain.ApplyFriendsBean;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ApplyFriendsListCallback extends RequestCallBack<String> {
	final ApplyFriendsActivity activity;
	private final int requestType;

	ApplyFriendsListCallback(ApplyFriendsActivity applyfriendsactivity, int requesttype)
	{
		activity = applyfriendsactivity;
		requestType = requesttype;
	}

	@Override
	public void onFailure(HttpException exception, String s)
	{
		// Each type closes only its own indicator. Any other value closes nothing but still shows
		// the toast.
		switch (requestType) {
		case 0:
			activity.hideLoading();
			break;
		case 1:
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
			break;
		case 2:
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
			break;
		}
		ToastUtils.show(activity, "网络请求失败，请检查网络");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo)
	{
		activity.hideLoading();
		LogUtils.e("好友自荐-->"+responseinfo.result);
		activity.hideLoading();
		// Types 0 and 1 empty applyList before parsing, so the reply replaces it. Type 2 keeps the
		// list and appends the next page.
		switch (requestType) {
		case 0:
			activity.hideLoading();
			activity.applyList.clear();
			break;
		case 1:
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
			activity.applyList.clear();
			break;
		case 2:
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
			break;
		}
		try
		{
			JSONObject json = new JSONObject(responseinfo.result);
			JSONArray array = json.getJSONArray("data");
			activity.applyList.addAll(JsonUtils.parseArray(array.toString(), ApplyFriendsBean[].class));
			// An empty result swaps the list for the tip view. For example, a first load that
			// returns "data": [] hides refreshLayout.
			if (activity.applyList == null || activity.applyList.size() == 0) {
				activity.refreshLayout.setVisibility(View.GONE);
				activity.tipView.setVisibility(View.VISIBLE);
			} else {
				activity.refreshLayout.setVisibility(View.VISIBLE);
				activity.tipView.setVisibility(View.GONE);
			}
			// tabIndex and listOffset hold the first visible row and its pixel offset, saved when
			// scrolling last stopped, so a refresh keeps the user's place.
			activity.listView.setSelectionFromTop(activity.tabIndex, activity.listOffset);
			activity.adapter.notifyDataSetChanged();
		}
		catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			activity.adapter.notifyDataSetChanged();
			ToastUtils.show(activity, "数据解析失败，请稍后重试");
		}
	}

}
