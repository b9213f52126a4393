/*
 * Opens the detail screen for a tapped friend, passing the friend's id and chat id as the "id" and
 * "chatId" extras.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.chat.domain.SortModel;
import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

class FriendItemClickListener implements AdapterView.OnItemClickListener {

	final FriendListActivity activity;
	FriendItemClickListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Row 0 opens nothing; row p maps to friendList index p - 1, so row 1 is the first friend.
		if (position != 0) {
			SortModel model = activity.friendList.get(position - 1);
			Intent intent = new Intent(activity, BuinessVerfiDetailActivity.class);
			intent.putExtra("id", model.get_id());
			intent.putExtra("chatId", model.getPersonChatId());
			activity.startActivity(intent);
		}

	}
}
