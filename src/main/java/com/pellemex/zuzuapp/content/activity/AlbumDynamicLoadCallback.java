/*
 * Fills the album activity's shared dynamics list from one page of server data, and stops
 * whichever indicator started the request. The mode given at construction picks what is cleared
 * and finished. The first load hides the loading view, a pull-to-refresh ends the refresh header,
 * and a load-more ends the footer. After parsing, the empty-state text and the refresh layout swap
 * visibility depending on whether any item is held. The adapter must already wrap the same
 * dynamics list, because only notifyDataSetChanged is called.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.content.domain.DynamicBean;

import java.util.List;

import org.json.JSONException;

class AlbumDynamicLoadCallback extends RequestCallBack<String> {

	// 0: first load, 1: pull to refresh, 2: load more
	private final int mode;
	final AlbumDynamic dynamic;

	AlbumDynamicLoadCallback(AlbumDynamic dynamic,int mode) {
		this.dynamic = dynamic;
		this.mode = mode;
	}


	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.e("别人的心情日记=========》" + responseInfo.result);
		// Modes 0 and 1 clear the list before parsing, so the new page replaces the old one. Mode
		// 2 keeps the old items and appends after them. An unknown mode appends without stopping
		// any indicator.
		switch (mode) {
		case 0:
			dynamic.hideLoading();
			dynamic.dynamics.clear();
			break;
		case 1:
			dynamic.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			dynamic.dynamics.clear();
			break;
		case 2:
			dynamic.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
			break;
		default:
			break;
		}
		// A parse or server error leaves the list as the switch left it. In modes 0 and 1 that
		// means empty, so the empty text shows below.
		try {
			List<DynamicBean> list = JsonUtils.parseDataList(
					responseInfo.result, DynamicBean.class);
			dynamic.dynamics.addAll(list);
			dynamic.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			ToastUtils.show(dynamic.getApplicationContext(), "暂无动态");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(dynamic.getApplicationContext(), "暂无动态");
			e.printStackTrace();
		}
		// Runs on every successful response, including one that failed to parse. For example, a
		// refresh whose body has zero items hides the list and shows the empty text.
		if (dynamic.dynamics.size() == 0) {
			dynamic.emptyText.setVisibility(View.VISIBLE);
			dynamic.refreshLayout.setVisibility(View.GONE);
		} else {
			dynamic.emptyText.setVisibility(View.GONE);
			dynamic.refreshLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.show(dynamic.getApplicationContext(), "网络请求失败");
		// Each mode stops its own indicator. The finish argument is SUCCEED on success and FAIL here
		// on failure.
		switch (mode) {
		case 0:
			dynamic.hideLoading();
			break;
		case 1:
			dynamic.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
			break;
		case 2:
			dynamic.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
			break;
		default:
			break;
		}
	}

}
