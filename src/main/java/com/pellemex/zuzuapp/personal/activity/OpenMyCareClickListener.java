/*
 * Opens MyCareAvtivity from ContactListActivity, sending the title "我的关注" and tag 2 as intent
 * extras.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class OpenMyCareClickListener implements View.OnClickListener {
	final ContactListActivity activity;
	OpenMyCareClickListener(ContactListActivity contactListActivity) {
		this.activity=contactListActivity;
	}

	@Override
	public void onClick(View v) {
		// 打开自己的关注
		activity.startActivity(new Intent(activity,
				MyCareAvtivity.class)
				.putExtra("title", "我的关注").putExtra("tag", 2));
	}

}
