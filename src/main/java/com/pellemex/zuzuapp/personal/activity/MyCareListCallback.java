/*
 * Handles the reply to a care list request of one of three kinds. Kinds 1 and 2 come from
 * pull-to-refresh and load-more in MyCareRefreshListener, and kind 0 clears the list without
 * touching the refresh layout. The kind decides whether the list is cleared first and which
 * gesture is finished, with success or failure. Parsed rows are appended to the activity's items,
 * and the empty-state icon replaces the list when no rows remain.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.personal.domain.InterstBean;

import java.util.List;

import org.json.JSONException;

class MyCareListCallback extends RequestCallBack<String> {
final MyCareAvtivity activity;
/**
 * Any value other than 0, 1 or 2 neither clears the list nor finishes a gesture, but still
 * appends.
 */
private final int requestType;

MyCareListCallback(MyCareAvtivity avtivity, int Type) {
	activity=avtivity;
	requestType=Type;
}

@Override
public void onFailure(HttpException arg0, String arg1) {
	activity.loadingDialog.dismissLoading();
	ToastUtils.show(activity.getApplicationContext(), arg1);
	// Kind 0 has no gesture to finish, so only the loading dialog is closed.
	if (requestType == 1) {
		activity.refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
	} else if (requestType == 2) {
		activity.refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
	}
}

@Override
public void onSuccess(ResponseInfo<String> arg0) {
	activity.loadingDialog.dismissLoading();
	Log.e("TAG", arg0.result);
	// Kinds 0 and 1 clear before parsing, so a reply that fails to parse leaves an empty list once
	// the adapter is notified.
	switch (requestType) {
	case 0:
		activity.loadingDialog.dismissLoading();
		activity.items.clear();
		break;
	case 1:
		activity.items.clear();
		activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
		break;
	case 2:
		activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
		break;
	default:
		break;
	}
	try {
		List<InterstBean> list = JsonUtils.parseDataList(arg0.result, InterstBean.class);
		// An empty page keeps the existing rows and only shows a toast, which for load-more means
		// the end has been reached.
		if (list.size() == 0) {
			ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
		} else {
			activity.items.addAll(list);
		}
		// Visibility follows the whole list, not this page. For example, a refresh that returns
		// nothing leaves 0 items and shows the icon.
		if (activity.items.size() == 0) {
			activity.blacklistIcon.setVisibility(View.VISIBLE);
			activity.refreshLayout.setVisibility(View.GONE);
		} else {
			activity.blacklistIcon.setVisibility(View.GONE);
			activity.refreshLayout.setVisibility(View.VISIBLE);
		}
		activity.adapter.notifyDataSetChanged();

	} catch (JSONException e) {
		activity.adapter.notifyDataSetChanged();
		e.printStackTrace();
		ToastUtils.show(activity.getApplicationContext(), e.getMessage());
	} catch (ErroeMessageException e) {
		activity.adapter.notifyDataSetChanged();
		e.printStackTrace();
		ToastUtils.show(activity.getApplicationContext(), e.getMessage());
	}
}
}
