/*
 * Receives one page of the user's asks for PersonMyAskActivity and writes it into the activity's
 * shared asks list, then redraws its adapter. The mode is fixed at construction and also decides
 * which pull-to-refresh gesture is ended, with success or failure, so that the layout leaves its
 * busy state.
 */
package com.pellemex.zuzuapp.personal.activity;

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

/**
 * Mode 0 (initial) and mode 1 (refresh) clear asks before adding. Mode 2 (load more) appends.
 * A failure only closes the dialog.
 */
class MyAskListCallback extends RequestCallBack<String> {

	private final int mode;
	final PersonMyAskActivity activity;

	MyAskListCallback(PersonMyAskActivity myask, int mode) {
		this.activity = myask;
		this.mode = mode;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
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
		// The clear runs before parsing, so in modes 0 and 1 a parse error leaves asks empty,
		// while mode 2 keeps the earlier pages.
		switch (mode) {
		case 0:
			// initial load
			activity.loadingDialog.dismissLoading();
			activity.asks.clear();
			break;
		case 1:
			// refresh
			activity.asks.clear();
			activity.refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
			break;
		case 2:
			// load more
			activity.refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
			break;
		default:
			break;
		}
		try {
			List<MyAskBean> list = JsonUtils.parseDataList(result.result, MyAskBean.class);
			// An empty page adds nothing and only shows a toast, so after a clear in mode 0 or 1
			// the list stays empty.
			if (list.size() == 0) {
				ToastUtils.show(activity.getApplicationContext(), "没有更多数据");
			} else {
				activity.asks.addAll(list);
			}
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException | ErroeMessageException e) {
			// The adapter is still notified so the view matches any clear done above.
			activity.adapter.notifyDataSetChanged();
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}

	}

}
