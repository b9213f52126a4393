/*
 * Opens BuinessVerfiDetailActivity when a row's pressed name is tapped. It sends the same "id" and
 * "chatId" extras that DetailClickListener sends for the head icon.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

class ProfileClickListener implements View.OnClickListener  {
    
	final FriendsStateAdapter adapter;
    ProfileClickListener(FriendsStateAdapter friendsStateAdapter,int pos) {
    	adapter=friendsStateAdapter;
    	position = pos;
	}
	
	private final int position ;
	
    @Override
    public void onClick(View v) {
		
	
    	Intent intent;
    	intent = new Intent(adapter.context, BuinessVerfiDetailActivity.class);
		// The entry is read at click time, using the position stored at bind time.
		intent.putExtra("id", adapter.data.get(position).get_id());
		intent.putExtra("chatId", adapter.data.get(position).getPersonChatId());
		adapter.context.startActivity(intent);
    }
}
