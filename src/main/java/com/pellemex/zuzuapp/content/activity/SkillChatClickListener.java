/*
 * Click handler that opens a chat with the viewed user through their chat id.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.chat.ui.ChatActivity;

class SkillChatClickListener implements View.OnClickListener {
	final BuinessSkillActivity activity;

	SkillChatClickListener(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onClick(View view) {
		// Returns without opening the chat when the profile has no chat id.
		if (TextUtils.isEmpty(activity.infoBean
				.getUser().getPersonChatId())) {
			return;
		}
		activity.startActivity(new Intent(
				activity
				.getApplicationContext(),
				ChatActivity.class).putExtra(
				"chatId",
				activity.infoBean.getUser()
				.getPersonChatId()));
	}
}
