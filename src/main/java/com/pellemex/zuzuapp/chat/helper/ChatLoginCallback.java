/*
 * SDK login callback that carries the account name so that, on success, ChatManager records which
 * account is logged in; errors are only logged and progress is ignored.
 */
package com.pellemex.zuzuapp.chat.helper;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.pellemex.zuzuapp.chat.ChatManager;

/**
 * 聊天服务器登录结果：成功则记下账号，失败只记日志
 */
class ChatLoginCallback implements EMCallBack {

	private final String chatUserName;

	ChatLoginCallback(String chatUserName) {
		this.chatUserName = chatUserName;
	}

	@Override
	public void onSuccess() {
		Log.d("ChatLoginHelper", "chat login success: " + chatUserName);
		ChatManager.getInstance().onLoggedIn(chatUserName);
	}

	@Override
	public void onError(int code, String error) {
		// Nothing is retried and the user is not told of the failure.
		Log.e("ChatLoginHelper", "chat login failed: " + code + " " + error);
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
