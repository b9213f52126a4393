/*
 * Loads one page of comments into the detail screen's buinesses list for the first load, a refresh
 * or a load-more. The mode given at construction decides whether the list is cleared and which
 * pull-to-refresh indicator to finish. The adapter is notified after every successful response,
 * whether or not parsing worked.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.content.domain.BuinessBean;

import java.util.List;

import org.json.JSONException;

class BuinessDetailListCallback extends RequestCallBack<String> {

	// 0: first load, 1: pull to refresh, 2: load more
	private final int mode;
	final BuinessDicuzzDetail detail;

	BuinessDetailListCallback(BuinessDicuzzDetail buinessDicuzzDetail,int mode) {
		this.detail = buinessDicuzzDetail;
		this.mode = mode;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("TAG", responseInfo.result);
		detail.loadingDialog.dismissLoading();
		// Modes 0 and 1 drop the old items so the page replaces them, while mode 2 appends. Mode 0
		// has no pull indicator to finish.
		switch (mode) {
		case 0:
			detail.buinesses.clear();
			break;
		case 1:
			detail.buinesses.clear();
			detail.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			break;
		case 2:
			detail.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
			break;
		default:
			break;
		}
		try {
			List<BuinessBean> list = JsonUtils.parseDataList(responseInfo.result, BuinessBean.class);
			// An empty page is reported as "no more data" instead of an empty state. After a clear
			// in mode 0 or 1 this leaves the list empty.
			if(list.size()==0){
				ToastUtils.show(detail.getApplicationContext(), "没有更多数据");
			}else{
				detail.buinesses.addAll(list);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.show(detail.getApplicationContext(), "数据异常");
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(detail.getApplicationContext(), e.getMessage());
		}
		// Outside the try, so the list redraws even after a parse error cleared it.
		detail.adapter.notifyDataSetChanged();

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		detail.loadingDialog.dismissLoading();
		// Mode 0 and unknown modes only dismiss the loading dialog, because no pull indicator is
		// running for them.
		if (mode == 1) {
			detail.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
		} else if (mode == 2) {
			detail.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
		}
	}
}
