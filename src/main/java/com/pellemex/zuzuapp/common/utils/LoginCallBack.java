/*
 * Request callback that completes a login. It parses the user from the response data and installs
 * it as the application's current user. It then loads friends, blacklist and conversations, and
 * logs into chat with the user's chat id and password. Finally it stores username, password and
 * login time in preferences and notifies the listener with null.
 */
package com.pellemex.zuzuapp.common.utils;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.helper.ChatLoginHelper;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.personal.domain.UserBean;

import org.json.JSONException;

class LoginCallBack extends RequestCallBack<String> {
	private final ResultListener listener;
	private final PreferenceStore preferences;
	/**
	 * These are the credentials the caller supplied; they are stored only after the response has
	 * parsed into a user.
	 */
	private final String username;
	private final String password;

	LoginCallBack(ResultListener listener, PreferenceStore preferences, String username, String password) {
		this.listener = listener;
		this.preferences = preferences;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (listener != null)
			listener.onFailure("");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Gson gson = new Gson();
		try {

			UserBean user = gson.fromJson(JsonUtils.parseDataObject(responseInfo.result).toString(),UserBean.class);

			// The user is installed before the steps below, so code that reads GlobalApplication's
			// login user, such as ConversationCallBack, sees this user.
			GlobalApplication.getInstance().setUser(user);
			AppDataCache.loadFriends();
			AppDataCache.loadBlacklist();
			AppDataCache.initConversitions(GlobalApplication.getInstance());
			ChatLoginHelper.login(user.getPersonChatId(),
					user.getChatpwd());
			preferences.putString2("login_username", username);
			preferences.putString2("login_pwd", password);
			// The login time is saved as the current time in milliseconds.
			preferences.putLong2("login_time", Long.valueOf(DateUtils.nowMillis()));

			if (listener != null)
				listener.onSuccess(null);

		} catch (JSONException e) {
			// A JSON error reports an empty message to the listener; ErroeMessageException passes
			// its own message instead.
			e.printStackTrace();
			if (listener != null)
				listener.onFailure("");
		} catch (ErroeMessageException e) {
			if (listener != null)
				listener.onFailure(e.getMessage());
			e.printStackTrace();
		}
	}
}
