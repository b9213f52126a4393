/*
 * Closes the friends' updates screen when its view is clicked.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;

/**
 * 关闭FriendsStateActivity
 */
class FriendsStateCloseListener implements View.OnClickListener {

	final FriendsStateActivity activity;

	FriendsStateCloseListener(FriendsStateActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
