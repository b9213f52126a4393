/*
 * Opens BlackListActivity with the title extra "黑名单" and tag extra 1 when clicked from
 * ContactListActivity.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class OpenBlackListClickListener implements View.OnClickListener {
	final ContactListActivity activity;
	OpenBlackListClickListener(ContactListActivity contactListActivity) {
		this.activity=contactListActivity;
	}

	@Override
	public void onClick(View v) {
		// 打开黑名单
		activity.startActivity(new Intent(activity,
				BlackListActivity.class)
				.putExtra("title", "黑名单").putExtra("tag", 1));
		
	}

}
