/*
 * Opens BuinessVerfiDetailActivity for the tapped item, passing its _id as "id" and its
 * personChatId as "chatId".
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

/**
 * 感兴趣的技能列表：打开该用户的详情
 */
class SkillItemClickListener implements AdapterView.OnItemClickListener {
	final InterstSkillActivity activity;

	SkillItemClickListener(InterstSkillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, BuinessVerfiDetailActivity.class);
		// position indexes favorites directly, so the list must be in the same order as the
		// adapter rows.
		intent.putExtra("id", activity.favorites.get(position).get_id());
		intent.putExtra("chatId", activity.favorites.get(position).getPersonChatId());
		activity.startActivity(intent);
	}
}
