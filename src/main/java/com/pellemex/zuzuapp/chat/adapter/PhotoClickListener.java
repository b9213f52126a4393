/*
 * Handles a tap on a photo in a row's grid. It reports the row to the listener, then opens
 * PhotoDetail with the row's URLs, its text and the tapped photo's index.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.content.activity.PhotoDetail;

class PhotoClickListener implements AdapterView.OnItemClickListener  {
    
	final FriendsStateAdapter adapter;
    PhotoClickListener(FriendsStateAdapter friendsStateAdapter,int pos) {
    	adapter=friendsStateAdapter;
    	position = pos;
	}
	
	private final int position ;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int positions,long id) {
		
		if (this.adapter.listener != null) {
			// This passes the row position, not the photo index.
			this.adapter.listener.onItemClick(position);
		}
		StringBuffer buffer = new StringBuffer();
		String[] url = this.adapter.data.get(position).getImages().split(",");
		// Rejoins the split URLs with a trailing comma after each, so "a.jpg,b.jpg" becomes
		// "a.jpg,b.jpg,".
		for (int i = 0; i < url.length; i++) {
			buffer.append(url[i] + ",");
		}
		Intent intent = new Intent(adapter.context, PhotoDetail.class);
		intent.putExtra("urls", buffer.toString());
		intent.putExtra("desc", this.adapter.data.get(position).getDyname());
		intent.putExtra("currNum", positions);
		this.adapter.context.startActivity(intent);
	}
}
