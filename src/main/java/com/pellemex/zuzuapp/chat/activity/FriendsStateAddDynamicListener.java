/*
 * Opens the AddDynamic screen for a result, with request code 0, when its view is clicked.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.AddDynamic;

/**
 * 跳转到添加说说的界面
 */
class FriendsStateAddDynamicListener implements View.OnClickListener {

	final FriendsStateActivity activity;

	FriendsStateAddDynamicListener(FriendsStateActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityForResult(new Intent(activity, AddDynamic.class), 0);
	}
}
