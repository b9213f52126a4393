/*
 * Handles the server reply to a follow toggle for the user shown in BuinessVerfiDetailActivity. A
 * successful reply flips that user's status in the activity's infoBean between 0 and 1, and
 * relabels the activity's tableCare view to match. A network failure or a rejected reply only
 * shows a toast.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class FollowRequestCallback extends RequestCallBack<String> {
	final BuinessVerfiDetailActivity activity;

	FollowRequestCallback(BuinessVerfiDetailActivity baseComuniatyDiscussActivity) {
		super();
		activity = baseComuniatyDiscussActivity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		try {
			// This check runs before any change. If it throws, the status and label stay as they
			// were and the exception message is toasted instead.
			JsonUtils.checkResult(arg0.result);
			// Only 0 moves to 1; any other value, such as 1 or 2, becomes 0.
			if (activity.infoBean.getUser().getStatus() == 0) {
				activity.infoBean.getUser().setStatus(1);
				activity.tableCare.setText("取消关注");
			} else {
				activity.infoBean.getUser().setStatus(0);
				activity.tableCare.setText("关注ta");
			}
			ToastUtils.show(activity.getApplicationContext(), "操作成功");
		} catch (JSONException | ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(),
					 e.getMessage());
		}
	}

}
