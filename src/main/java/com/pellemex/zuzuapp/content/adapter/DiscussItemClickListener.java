/*
 * Opens BuinessVerfiDetailActivity for one discussion row and passes the entry's id and person
 * chat id as extras. It reads the adapter's list at click time, so the stored position must still
 * be valid in that list.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

class DiscussItemClickListener implements View.OnClickListener {

	private final int position;
	final DiscussAdapter adapter;

	DiscussItemClickListener(DiscussAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, BuinessVerfiDetailActivity.class);
		intent.putExtra("id", adapter.discussList.get(position).get_id());
		intent.putExtra("chatId", adapter.discussList.get(position).getPersonChatId());
		adapter.context.startActivity(intent);
	}
	
}
