package com.pellemex.zuzuapp.common.utils;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.domain.ConversitionBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request callback that turns a peer's profile response into a ConversitionBean for the given chat
 * id. It caches the bean through AppDataCache and then signals the listener. The bean pairs the
 * peer's avatar and nickname with the chat id and the logged-in user's id.
 */
class ConversationCallBack extends RequestCallBack<String> {
	private final ResultListener listener;
	private final String chatId;

	ConversationCallBack(ResultListener listener, String chatId) {
		this.listener = listener;
		this.chatId = chatId;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (null != listener) {
			// Passes the library's failure message through unchanged.
			listener.onFailure(msg);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(NetUtils.TAG, "getByChatId-->" + responseInfo.result);
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			// A nonzero errorCode means nothing is cached and the listener is not called.
			if (object.getInt("errorCode") == 0) {
				JSONObject data = object.getJSONObject("data");
				ConversitionBean conversition = new ConversitionBean();
				// org.json's isNull is true for both a missing key and a JSON null, so either case
				// becomes an empty string instead of throwing.
				conversition.setAvatar(data.isNull("headPhotoUrl")?"":data.getString("headPhotoUrl"));
				conversition.setChatId(chatId);
				conversition.setNickname(data.isNull("nickname")?"":data.getString("nickname"));
				// Requires a logged-in user in GlobalApplication; its id is stored on the bean.
				conversition.setUserId(GlobalApplication.getInstance().getLoginUser().get_id());
				// 缓存
				AppDataCache.saveConversition(conversition, GlobalApplication.getInstance());
				if (null != listener)
					listener.onSuccess(null);
			}
		} catch (JSONException e) {
			// On malformed JSON the listener is never called, neither for success nor for failure.
			e.printStackTrace();
		}
	}
}
