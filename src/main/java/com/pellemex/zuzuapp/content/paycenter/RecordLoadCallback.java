/*
 * Loads a page of deposit records into DepositRecordActivity in a mode fixed at construction. The
 * mode decides which loading indicator is ended, whether the existing list is cleared, and how an
 * empty page is reported. Parsed records are appended to the activity's shared records list, and
 * then its adapter is refreshed.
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
import com.pellemex.zuzuapp.personal.domain.DePostRecordBean;

import java.util.List;

import org.json.JSONException;

class RecordLoadCallback extends RequestCallBack<String> {

	// 0: initial load, 1: pull to refresh, 2: load more
	private final int mode;
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// A failure leaves the records list untouched and only ends the indicator for this mode.
		switch (mode) {
		case 0:
			activity.loadingDialog.dismissLoading();
			break;
		case 1:
			// The failure path passes FAIL to finishRefresh and finishLoadMore, and the success
			// path passes SUCCEED.
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
			break;
		case 2:
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
			break;
		}
	}
	
	final DepositRecordActivity activity;

	RecordLoadCallback(DepositRecordActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.e("result-->"+arg0.result);
		// Modes 0 and 1 clear the list before parsing, so the new page replaces it. Mode 2 keeps
		// it, so the page is appended.
		switch (mode) {
		case 0:
			activity.loadingDialog.dismissLoading();
			activity.records.clear();
			break;
		case 1:
			activity.records.clear();
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
			break;
		case 2:
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
			break;
		}
		try {
			List<DePostRecordBean> list = JsonUtils.parseDataList(arg0.result, DePostRecordBean.class);
			// An empty page shows a toast on load more. For an initial load or a refresh it shows
			// the empty-state image, since the list was just cleared.
			if (list.size() == 0) {
				if (mode == 2) {
					ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
				} else {
					activity.noDataImageView.setVisibility(View.VISIBLE);
				}
			} else {
				activity.noDataImageView.setVisibility(View.GONE);
				activity.records.addAll(list);
			}
			activity.recordAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			// The adapter is refreshed on errors too, because modes 0 and 1 have already cleared
			// the list.
			activity.recordAdapter.notifyDataSetChanged();
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			activity.recordAdapter.notifyDataSetChanged();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}

}
