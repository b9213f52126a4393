/*
 * Receives one page of the user's discussions for PersonMyDicussActivity, fills the activity's
 * shared dicList and redraws its adapter. The mode passed at construction decides whether the list
 * is cleared first and which pull-to-refresh gesture is ended, with success or failure.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.personal.domain.PersonMyAskDicBean;

import java.util.List;

import org.json.JSONException;

/**
 * Uses the same mode rules as MyAskListCallback: modes 0 and 1 clear dicList, mode 2 appends.
 * Network failures show a toast.
 */
class MyDiscussListCallback extends RequestCallBack<String> {

	final PersonMyDicussActivity activity;
	private final int mode;

	MyDiscussListCallback(PersonMyDicussActivity mydiscuss, int mode) {
		this.activity = mydiscuss;
		this.mode = mode;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
		activity.loadingDialog.dismissLoading();
		// Only modes 1 and 2 end a gesture on the refresh layout; mode 0 and any other value leave
		// the layout untouched.
		if (mode == 1) {
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
		} else if (mode == 2) {
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		activity.loadingDialog.dismissLoading();
		// The clear runs before parsing, so in modes 0 and 1 a parse error leaves dicList empty,
		// while in mode 2 the earlier pages survive.
		switch (mode) {
		case 0:
			// initial load
			activity.loadingDialog.dismissLoading();
			activity.dicList.clear();
			break;
		case 1:
			// refresh
			activity.dicList.clear();
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
			activity.loadingDialog.dismissLoading();
			break;
		case 2:
			// load more
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
			break;
		default:
			break;
		}
		try {
			List<PersonMyAskDicBean> list = JsonUtils.parseDataList(result.result, PersonMyAskDicBean.class);
			// An empty page adds nothing and only shows a toast; the adapter is notified in both
			// branches.
			if (list.size() == 0) {
				ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
			} else {
				activity.dicList.addAll(list);
			}
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException | ErroeMessageException e) {
			// Notifying here keeps the view in step with a clear done in mode 0 or 1.
			activity.adapter.notifyDataSetChanged();
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}

	}

}
