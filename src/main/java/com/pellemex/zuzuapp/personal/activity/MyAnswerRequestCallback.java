/*
 * Handles the answer-list HTTP response for PersonMyAnswerActivity. It stops the loading dialog
 * and the matching pull indicator, then parses MyAskBean items into the activity's asks list.
 * Request types 0 and 1 replace the list and 2 appends to it. Parse or server errors are shown as
 * a toast.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.content.domain.MyAskBean;

import java.util.List;

import org.json.JSONException;

class MyAnswerRequestCallback extends RequestCallBack<String> {

	MyAnswerRequestCallback(PersonMyAnswerActivity act, int requestType){
		this.activity=act;
		this.requestType=requestType;
	}

	PersonMyAnswerActivity activity;
	private final int requestType;

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
		// dismissLoading runs for every request type, while only types 1 and 2 also stop a pull
		// indicator.
		activity.loadingDialog.dismissLoading();
		if (requestType == 1) {
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
		} else if (requestType == 2) {
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("TAG", "-->" + responseInfo.result);
		activity.loadingDialog.dismissLoading();

		switch(requestType){
			// Clearing waits for success, so a failed reload keeps the previous answers visible.
			case 0 : activity.loadingDialog.dismissLoading(); activity.asks.clear(); break;
			case 1: activity.asks.clear();activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED); activity.loadingDialog.dismissLoading();break;
			case 2 : activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED); break;
		}

		try {
			List<MyAskBean> answers = JsonUtils.parseDataList(responseInfo.result, MyAskBean.class);
			// An empty page leaves asks unchanged for load-more. After type 0 or 1 it leaves asks
			// empty, since it was cleared above.
			if (answers.size() == 0) ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
			else activity.asks.addAll(answers);
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException | ErroeMessageException e) {
			// The adapter is notified even on a parse error, because types 0 and 1 have already
			// emptied asks.
			activity.adapter.notifyDataSetChanged();
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}
}
