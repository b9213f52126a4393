/*
 * Only onMessageReceived acts for MainActivity; command, ack and change events are ignored.
 */
package com.pellemex.zuzuapp.main;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 新消息：更新未读数，并刷新会话列表
 */
class MessageListenerImpl implements EMMessageListener {
	final MainActivity activity;

	MessageListenerImpl(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(List<EMMessage> messages) {
		// The count update runs on the calling thread, while the list refresh is posted to the UI
		// thread through NewMessagesTask.
		activity.updateUnreadCount();
		// A null messageFragment skips only the refresh.
		if (activity.messageFragment != null) {
			activity.runOnUiThread(new NewMessagesTask(activity.messageFragment, messages));
		}
	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> messages) {
	}

	@Override
	public void onMessageReadAckReceived(List<EMMessage> messages) {
	}

	@Override
	public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
	}

	@Override
	public void onMessageChanged(EMMessage message, Object change) {
	}
}
