/*
 * Finishes a load of the friends' updates feed. loadType picks which progress indicator to end and
 * whether the result replaces or extends activity.friendsStates. The parsed beans then decide
 * whether the list or the empty header text is shown, and the scroll position saved by the scroll
 * listener is restored.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.chat.domain.FriendsStateBean;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 说说信息加载回调
 */
class FriendsStateLoadCallback extends RequestCallBack<String> {

	final FriendsStateActivity activity;
	/**
	 * Takes the value 0, 1 or 2; any other value ends no indicator and only appends.
	 */
	private final int loadType;

	FriendsStateLoadCallback(FriendsStateActivity activity, int loadType){
		this.activity = activity;
		this.loadType = loadType;
	}


	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// Type 0 ends the loading dialog, 1 the refresh, and 2 the load more. Failure reports
		// FAIL. The toast shows for any type.
		switch (loadType) {
		case 0:
			activity.hideLoading();
			break;
		case 1:
			activity.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
			break;
		case 2:
			activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
			break;

		default:
			break;
		}
		ToastUtils.show(activity, "网络请求失败，请检查网络");
}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		
		LogUtils.e("--->"+info.result);
		// Types 0 and 1 replace the list and type 2 appends. Each indicator ends with SUCCEED
		// before parsing, even if parsing then fails.
		switch (loadType) {
		case 0:
			activity.hideLoading();
			activity.friendsStates.clear();
			break;
		case 1:
			activity.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			activity.friendsStates.clear();
			break;
		case 2:
			activity.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
			break;

		default:
			break;
		}
		try {
			// On a parse or server error, types 0 and 1 have already cleared the list, so the
			// adapter redraws it empty while the list and header keep their visibility.
			List<FriendsStateBean> friendsStates = JsonUtils.parseDataList(info.result, FriendsStateBean.class);
			activity.friendsStates.addAll(friendsStates);
			if (activity.friendsStates == null || activity.friendsStates.size() == 0) {
				activity.refreshLayout.setVisibility(View.GONE);
				activity.headerText.setVisibility(View.VISIBLE);
			} else {
				activity.refreshLayout.setVisibility(View.VISIBLE);
				activity.headerText.setVisibility(View.GONE);
			}
			// pageIndex and pageSize hold the first visible row and its top offset, saved when
			// scrolling stopped, so the view returns to where the user left it.
			activity.listView.setSelectionFromTop(activity.pageIndex, activity.pageSize);
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			activity.adapter.notifyDataSetChanged();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			activity.adapter.notifyDataSetChanged();
		}
	
	}
}
