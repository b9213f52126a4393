/*
 * Opens BuinessVerfiDetailActivity for a row's poster when the pressed head icon is tapped. It
 * sends the entry's _id as "id" and its person chat id as "chatId".
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

class DetailClickListener implements View.OnClickListener {
	final FriendsStateAdapter adapter;

	/**
	 * The position is fixed when FriendsStateAdapter binds the row, and the entry is looked up in
	 * adapter.data only at click time.
	 */
	DetailClickListener(FriendsStateAdapter friendsStateAdapter, int pos) {
		this.adapter = friendsStateAdapter;
		this.position = pos;
	}

	private final int position;

	@Override
	public void onClick(View view) {

		Intent intent;
		intent = new Intent(adapter.context, BuinessVerfiDetailActivity.class);
		intent.putExtra("id", adapter.data.get(position).get_id());
		intent.putExtra("chatId", adapter.data.get(position).getPersonChatId());
		adapter.context.startActivity(intent);
	}
}
