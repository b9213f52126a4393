/*
 * Handles the server reply to deleting one album post. When the check passes, it removes the item
 * at the stored position from the activity's dynamics, redraws the adapter, and shows the
 * empty-state text if nothing remains. Any error only shows a toast and leaves the list unchanged.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class PhotoDeleteCallback extends RequestCallBack<String> {

	/**
	 * Index captured when the delete was sent. It must still point to the same item in dynamics
	 * when the response arrives.
	 */
	private final int position;
	final PhotoIbumAcitivity activity;

	PhotoDeleteCallback(PhotoIbumAcitivity photoIbumAcitivity, int position) {
		activity = photoIbumAcitivity;
		this.position = position;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.hideLoading();
		ToastUtils.show(activity, "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.e(result.result);
		activity.hideLoading();
		try {
			// Removal waits until checkResult passes, so a server-reported error or bad JSON never
			// removes the item locally.
			JsonUtils.checkResult(result.result);
			ToastUtils.show(activity, "删除成功");
			// This removes by index. For example, position 2 drops the third post and shifts every
			// later post down by one.
			activity.dynamics.remove(position);
			activity.adapter.notifyDataSetChanged();
			// Visibility is worked out after the removal: deleting the only item leaves size 0,
			// which hides the list and shows the empty text.
			if (activity.dynamics == null || activity.dynamics.size() == 0) {
				activity.refreshLayout.setVisibility(View.GONE);
				activity.emptyText.setVisibility(View.VISIBLE);
			} else {
				activity.refreshLayout.setVisibility(View.VISIBLE);
				activity.emptyText.setVisibility(View.GONE);
			}
		} catch (JSONException e1) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
		} catch (ErroeMessageException e1) {
			ToastUtils.show(activity.getApplicationContext(), e1.getMessage());
		}

	}

}
