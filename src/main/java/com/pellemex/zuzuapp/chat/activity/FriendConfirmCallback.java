/*
 * Handles the reply to accepting or rejecting one friend application. status is the value that was
 * sent: 1 is reported as acceptance and anything else as refusal. position is the applyList row it
 * applies to, and after a good reply that row's status is updated and the adapter redrawn.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.chat.domain.ApplyFriendsBean;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class FriendConfirmCallback extends RequestCallBack<String> {
	final ApplyFriendsActivity activity;
	private final int status;
	private final int position;

	FriendConfirmCallback(ApplyFriendsActivity applyfriendsactivity, int status, int position)
	{
		this.activity = applyfriendsactivity;
		this.status = status;
		this.position = position;
	}

	@Override
	public void onFailure(HttpException exception, String s)
	{
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo)
	{
		activity.hideLoading();
		Log.e(this.activity.tag, "friend/confirm-->" +responseinfo.result);
		try {
			// parseDataObject throws ErroeMessageException on an error reply. Its message becomes
			// the toast, and the row keeps its old status.
			JsonUtils.parseDataObject(responseinfo.result);
			if (status == 1) {
				ToastUtils.show(activity.getApplicationContext(), "同意好友请求");
				// The accepted applicant's numeric user id is cached as a decimal string, e.g.
				// 1024 becomes "1024". isUpdated is then set on the activity.
				AppDataCache.addFriend((new StringBuilder()).append(activity.applyList.get(position).getUserId()).toString());
				activity.isUpdated = true;
			} else {
				ToastUtils.show(activity.getApplicationContext(), "拒绝好友请求");
			}
			activity.applyList.get(position).setStatus(status);
			activity.adapter.notifyDataSetChanged();
		}
		catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}
}
