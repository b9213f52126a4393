/*
 * Starts a chat server login, registering the shared connection listener first so a login on
 * another device is noticed for this session.
 */
package com.pellemex.zuzuapp.chat.helper;

import com.hyphenate.chat.EMClient;

/**
 * 登录聊天服务器
 */
public class ChatLoginHelper {

	/**
	 * One static listener instance is shared by every login.
	 */
	private static final ChatConnectionListener connectionListener = new ChatConnectionListener();

	/**
	 * 应用登录成功后，用用户的聊天账号登录聊天服务器；结果在后台线程回调
	 */
	public static void login(String chatUserName, String chatPassword) {
		EMClient.getInstance().addConnectionListener(connectionListener);
		EMClient.getInstance().login(chatUserName, chatPassword, new ChatLoginCallback(chatUserName));
	}
}
