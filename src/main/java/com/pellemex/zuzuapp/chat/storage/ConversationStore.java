/*
 * Deletes the stored chat history for one chat id, opening a new ChatDbHelper per call, which
 * closes itself when done.
 */
package com.pellemex.zuzuapp.chat.storage;

import android.content.Context;

import com.pellemex.zuzuapp.chat.db.ChatDbHelper;

/**
 * 会话的本地信息（本地聊天记录）
 */
public class ConversationStore {

	private final Context context;

	public ConversationStore(Context context) {
		this.context = context;
	}

	/**
	 * 删除与某人会话的本地聊天记录
	 */
	public void remove(String chatId) {
		new ChatDbHelper(context).deleteChatHistory(chatId);
	}
}
