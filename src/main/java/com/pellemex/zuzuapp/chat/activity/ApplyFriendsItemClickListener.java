/*
 * Opens the detail screen for a tapped friend-application row and passes the applicant's user id
 * and chat id as intent extras.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.chat.domain.ApplyFriendsBean;
import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

class ApplyFriendsItemClickListener implements AdapterView.OnItemClickListener {
	final ApplyFriendsActivity activity;

	ApplyFriendsItemClickListener(ApplyFriendsActivity applyfriendsactivity) {
		this.activity = applyfriendsactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		// getItemAtPosition resolves the row through the list's adapter, including any header
		// offset. The cast assumes every data row holds an ApplyFriendsBean.
		ApplyFriendsBean applyfriendsbean = (ApplyFriendsBean)activity.listView.getItemAtPosition(i);
		int j = applyfriendsbean.getUserId();
		Intent intent = new Intent(activity, BuinessVerfiDetailActivity.class);
		intent.putExtra("id", j);
		intent.putExtra("chatId", applyfriendsbean.getPersonChatId());
		activity.startActivity(intent);
	}
}
