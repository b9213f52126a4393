/*
 * List-item handler for UserListFromSkill that opens NOrderObjecMessageActivity for the tapped
 * entry of activity.users.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.content.activity.NOrderObjecMessageActivity;

class SkillUserItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 *  技能下的用户列表：点击打开该用户的技能详情
	 */
	final UserListFromSkill activity;

	SkillUserItemClickListener(UserListFromSkill activity) {
		this.activity = activity;
	}

	/**
	 * users is read at click time, so it must still match what the adapter shows.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has no header, so position indexes users directly; the skill id goes out as "_id".
		activity.startActivity(new Intent(activity, NOrderObjecMessageActivity.class)
				.putExtra("_id", activity.users.get(position).getId()));
	}
}
