/*
 * Handles each reply for UserListFromSkill's user list, where mode records which request made it:
 * 0 the first load, 1 a pull-down refresh, 2 a load more. The indicator for that mode is closed on
 * both outcomes. On success, users from the reply replace the list in modes 0 and 1 or are
 * appended in mode 2, and the shared adapter is then notified.
 */
package com.pellemex.zuzuapp.main.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.main.bean.SkillUserBean;

import java.util.List;

import org.json.JSONException;

class SkillUserListCallback extends RequestCallBack<String> {
	/**
	 *  查看技能下的用户列表
	 */
	final UserListFromSkill skillActivity;
	/**
	 * Fixed per request. Any value other than 2 clears the list on success, while only 0, 1 and 2
	 * close an indicator.
	 */
	private final int mode;

	SkillUserListCallback(UserListFromSkill skillActivity, int mode) {
		this.skillActivity = skillActivity;
		this.mode = mode;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.show(this.skillActivity.getApplicationContext(), "网络请求失败");
		// Each mode closes its own indicator: 0 the overlay, 1 refresh, 2 load more.
		switch(this.mode){
		case 0:
			this.skillActivity.hideLoading();
			break;
		case 1:
			this.skillActivity.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
			break;
		case 2:
			this.skillActivity.refreshLayout.loadMoreFinish(PullToRefreshLayout.FAIL);
			break;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		Log.e(this.skillActivity.TAG, "result->" + result.result);
		switch(this.mode){
		case 0:
			this.skillActivity.hideLoading();
			break;
		case 1:
			this.skillActivity.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			break;
		case 2:
			this.skillActivity.refreshLayout.loadMoreFinish(PullToRefreshLayout.SUCCEED);
			break;
		}
		try {
			List<SkillUserBean> users = JsonUtils.parseDataList(result.result, SkillUserBean.class);
			// The no-more-data toast appears in every mode, including a first load that returns no
			// users.
			if(users.size() == 0){
				ToastUtils.show(this.skillActivity.getApplicationContext(), "没有更多数据");
			}
			// The list is cleared only after parsing succeeds, so a failed parse keeps the rows
			// already shown and skips the adapter notification.
			if(this.mode != 2){
				this.skillActivity.users.clear();
			}
			this.skillActivity.users.addAll(users);
			this.skillActivity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
		}
	}
}
