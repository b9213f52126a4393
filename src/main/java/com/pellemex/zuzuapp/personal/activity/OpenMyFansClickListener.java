/*
 * Opens MyFansActivity from ContactListActivity, sending the title "我的粉丝" and tag 3 as intent
 * extras.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class OpenMyFansClickListener implements View.OnClickListener {
	final ContactListActivity activity;
	OpenMyFansClickListener(ContactListActivity contactListActivity) {
		this.activity=contactListActivity;
	}

	@Override
	public void onClick(View v) {
		// 打开自己的粉丝
		activity.startActivity(new Intent(activity,
				MyFansActivity.class)
				.putExtra("title", "我的粉丝").putExtra("tag", 3));
	}

}
