/*
 * Chat list row for call-record text messages: onInflateView fills the bubble with a square icon
 * and a text view built in code, and onSetUpView picks the icon from a message attribute and shows
 * the message text. Clicking the bubble does nothing.
 */
package com.pellemex.zuzuapp.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 语音、视频通话记录消息（带"is_voice_call"或"is_video_call"属性的文本消息）
 */
public class CallChatRow extends EaseChatRow {

	private ImageView callIcon;
	private TextView contentView;

	public CallChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		bubbleLayout.setOrientation(HORIZONTAL);
		callIcon = new ImageView(context);
		bubbleLayout.addView(callIcon, new LayoutParams(dp(24), dp(24)));
		contentView = new TextView(context);
		bubbleLayout.addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onSetUpView() {
		// A missing attribute reads as false, so any message without is_video_call, voice calls
		// included, gets the speak icon.
		if (message.getBooleanAttribute("is_video_call", false)) {
			callIcon.setImageResource(android.R.drawable.ic_menu_camera);
		} else {
			callIcon.setImageResource(android.R.drawable.ic_btn_speak_now);
		}
		// The body is cast to a text body, so a message with any other body type throws here.
		contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
	}

	/**
	 * 通话记录只作显示
	 */
	@Override
	protected void onBubbleClick() {
	}
}
