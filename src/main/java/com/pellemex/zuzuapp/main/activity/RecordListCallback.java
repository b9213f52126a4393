/*
 * Handles rental record list replies for NRecordActivity in three modes set by the caller: first
 * load, pull-down refresh and load more. Each outcome first closes the indicator that mode uses,
 * either the loading dialog or the matching refresh-layout state. On success, modes 0 and 1 clear
 * the records and mode 2 keeps them. The parsed records are then appended and the adapter is
 * notified.
 */
package com.pellemex.zuzuapp.main.activity;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.main.domain.NRentRecordBean;

import java.util.List;

import org.json.JSONException;

class RecordListCallback extends RequestCallBack<String> {
	/**
	 *  我的租赁记录
	 */
	final NRecordActivity activity;
	// 0 first load, 1 pull-down refresh, 2 load more
	private final int mode;
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// A failure leaves records untouched, so the last list shown stays on screen.
		switch(this.mode){
		case 0:
			this.activity.loadingDialog.dismissLoading();
			break;
		case 1:
			this.activity.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
			break;
		case 2:
			this.activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
			break;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		LogUtils.e("result-->" + result.result);
		// Clearing happens before parsing, so if parsing then fails in mode 0 or 1 the adapter is
		// notified over an empty list.
		switch(this.mode){
		case 0:
			this.activity.loadingDialog.dismissLoading();
			this.activity.records.clear();
			break;
		case 1:
			this.activity.records.clear();
			this.activity.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			break;
		case 2:
			this.activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
			break;
		}
		try {
			List<NRentRecordBean> records = JsonUtils.parseDataList(result.result, NRentRecordBean.class);
			Log.e(this.activity.tag, "size-->" + records.size());
			// In load-more mode an empty page only triggers a toast and the existing rows stay. In
			// the other modes it means there are no records, so the empty text is shown.
			if(records.size() == 0){
				if(this.mode == 2){
					ToastUtils.show(this.activity.getApplicationContext(), "没有更多数据");
				}
				else{
					this.activity.emptyText.setVisibility(View.VISIBLE);
				}
			}
			else{
				this.activity.emptyText.setVisibility(View.GONE);
				this.activity.records.addAll(records);
			}
			// The adapter is notified in every path, including the catch blocks, because the
			// earlier clear may already have changed the list.
			this.activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			this.activity.adapter.notifyDataSetChanged();
			ToastUtils.show(this.activity.getApplicationContext(), "数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			this.activity.adapter.notifyDataSetChanged();
			ToastUtils.show(this.activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}

	RecordListCallback(NRecordActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}
}
