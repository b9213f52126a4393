/*
 * Opens ApplyFriendsActivity for a result, with request code 0, when its view is clicked.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开申请加好友页面监听
 */
class OpenApplyFriendsListener implements View.OnClickListener {

	final FriendListActivity activity;

	OpenApplyFriendsListener(FriendListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity.getApplicationContext(), ApplyFriendsActivity.class), 0);
	}
}
