/*
 * Receives the album's posts for PhotoIbumAcitivity, fills the activity's shared dynamics list,
 * and switches between the pull-to-refresh list and an empty-state text. The reply envelope must
 * carry an integer errorCode. A value of 0 has its data array parsed with the activity's Gson; any
 * other value shows the errormsg field. The pull-to-refresh gesture for the mode is ended before
 * the body is read.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.content.domain.DynamicBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modes 0 and 1 clear dynamics before adding, and mode 2 appends. The response envelope is parsed
 * by hand here instead of with JsonUtils.
 */
class PhotoAlbumListCallback extends RequestCallBack<String> {

	final PhotoIbumAcitivity activity;
	private final int mode;

	PhotoAlbumListCallback(PhotoIbumAcitivity photoIbumAcitivity, int mode) {
		activity = photoIbumAcitivity;
		this.mode = mode;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
		activity.hideLoading();
		// Modes 1 and 2 each end their own gesture; mode 0 changes only the loading indicator.
		if (mode == 1) {
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
		} else if (mode == 2) {
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.e("result-->" + result.result);
		activity.hideLoading();
		// The clear runs before parsing, so in modes 0 and 1 an error reply or bad JSON leaves
		// dynamics empty while the views keep their previous visibility.
		switch (mode) {
		case 0:
			// initial load
			activity.hideLoading();
			activity.dynamics.clear();
			break;
		case 1:
			// refresh
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
			activity.dynamics.clear();
			break;
		case 2:
			// load more
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
			break;
		default:
			break;
		}
		JSONObject json;
		try {
			json = new JSONObject(result.result);
			if (json.getInt("errorCode") == 0) {
				String dataResult = json.getJSONArray("data").toString();
				List<DynamicBean> dynamicBeans;
				// The TypeToken subclass keeps the List<DynamicBean> element type, which erasure
				// would otherwise drop, so Gson can build DynamicBean elements.
				dynamicBeans = activity.gson.fromJson(dataResult, new DynamicListTypeToken(this).getType());
				activity.dynamics.addAll(dynamicBeans);
				// The check covers the whole list after appending. For example, in mode 2 a page
				// of 0 new items added to 10 existing ones still leaves the list visible.
				if (activity.dynamics == null || activity.dynamics.size() == 0) {
					LogUtils.e("list--" + activity.dynamics);
					activity.refreshLayout.setVisibility(View.GONE);
					activity.emptyText.setVisibility(View.VISIBLE);
				} else {
					LogUtils.e("list-->>>" + activity.dynamics);
					activity.refreshLayout.setVisibility(View.VISIBLE);
					activity.emptyText.setVisibility(View.GONE);
				}
				activity.adapter.notifyDataSetChanged();
			} else {
				// A non-zero errorCode leaves dynamics as cleared or kept above and shows the
				// server's errormsg.
				activity.adapter.notifyDataSetChanged();
				ToastUtils.show(activity.getApplicationContext(), json.getString("errormsg"));
			}
		} catch (JSONException e1) {
			// A missing errorCode or data field also raises JSONException and ends up here, as
			// does text that is not valid JSON.
			activity.adapter.notifyDataSetChanged();
			ToastUtils.show(activity.getApplicationContext(), "数据处理异常");
		}
	}
}
