/*
 * Handles the peer profile lookup by chat id. With errorCode 0 it stores the avatar URL, sets the
 * title to the nickname and records friendId. It then starts the lease and order requests for that
 * id and caches a conversation entry. Any other code toasts the server's "errormsg", and JSON
 * errors show a fixed toast.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.domain.ConversitionBean;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求用户信息回调
 * 
 */
class UserInfoCallback extends RequestCallBack<String> {
	final ChatFragment fragment;

	UserInfoCallback(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(fragment.getActivity(), "获取用户信息失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("EaseChatFragment", "getByChatId-->" + responseInfo.result);
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			if (json.getInt("errorCode") == 0) {
				JSONObject user = json.getJSONObject("data");
				ConversitionBean conver = new ConversitionBean();
				// Null fields become empty strings. For example, a null headPhotoUrl leaves
				// avatarUrl as "".
				if (user.isNull("headPhotoUrl"))
					fragment.avatarUrl = "";
				else
					fragment.avatarUrl = user.getString("headPhotoUrl");
				conver.setAvatar(fragment.avatarUrl);
				conver.setChatId(fragment.toChatUsername);
				if (user.isNull("nickname"))
					conver.setNickname("");
				else
					conver.setNickname(user.getString("nickname"));
				conver.setUserId(GlobalApplication.getInstance().getLoginUser()
						.get_id());
				fragment.topView.setTitle(conver.getNickname());
				// A missing _id sets friendId to 0, which onAvatarClick treats as unknown. The
				// lease and order requests are still sent with "0".
				if (user.isNull("_id"))
					fragment.friendId = 0;
				else
					fragment.friendId = user.getInt("_id");
				// These calls must follow the friendId assignment, since they read it as the user
				// id.
				fragment.loadLease(fragment.friendId + "");
				fragment.loadOrders(fragment.friendId + "");
				AppDataCache.saveConversition(conver, fragment.getActivity());
			} else {
				ToastUtils.show(fragment.getActivity(),
						json.getString("errormsg"));
			}
		} catch (JSONException e) {
			ToastUtils.show(fragment.getActivity(), "json数据处理异常");
			e.printStackTrace();
		}
	}

}
