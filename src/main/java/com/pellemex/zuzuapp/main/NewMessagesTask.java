/*
 * MessageListenerImpl builds one per received batch and posts it with runOnUiThread. The list is
 * stored by reference and handed over unchanged.
 */
package com.pellemex.zuzuapp.main;

import com.hyphenate.chat.EMMessage;
import com.pellemex.zuzuapp.main.publish.ConversationListFragment;

import java.util.List;

/**
 * Passes newly received chat messages to the conversation list on the UI thread.
 */
class NewMessagesTask implements Runnable {
	private final ConversationListFragment fragment;
	private final List<EMMessage> messages;

	NewMessagesTask(ConversationListFragment fragment, List<EMMessage> messages) {
		this.fragment = fragment;
		this.messages = messages;
	}

	@Override
	public void run() {
		fragment.onNewMessages(messages);
	}
}
