/*
 * Opens InterstSkillActivity from ContactListActivity, sending the title "我感兴趣的技能" and tag 4 as
 * intent extras.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class OpenInterestSkillClickListener implements View.OnClickListener {
	final ContactListActivity activity;
	OpenInterestSkillClickListener(ContactListActivity contactListActivity) {
		this.activity=contactListActivity;
	}

	@Override
	public void onClick(View v) {
		// 打开感兴趣的技能
		activity.startActivity(new Intent(activity,
				InterstSkillActivity.class)
				.putExtra("title", "我感兴趣的技能").putExtra("tag", 4));
	}

}
