/*
 * Opens ChatActivity for one meet row, passing that row's personChatId as the chatId extra.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.chat.ui.ChatActivity;

class MeetChatClickListener implements View.OnClickListener {
	final MeetAdapter adapter;
	private final int position;

	MeetChatClickListener(MeetAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The bean is fetched from adapter.meets at click time, and an empty or null chat id
		// starts nothing.
		if (!TextUtils.isEmpty(adapter.meets.get(position).getPersonChatId())) {
			Intent toConversation = new Intent(adapter.context,
					ChatActivity.class);
			toConversation.putExtra("chatId", adapter.meets.get(position)
					.getPersonChatId());
			adapter.context.startActivity(toConversation);
		}
	}
}
