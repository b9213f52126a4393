/*
 * Click handler on BuinessVerfiDetailActivity that opens ChatActivity for the activity's current
 * chatId.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.chat.ui.ChatActivity;

class VerifyDetailChatClickListener implements View.OnClickListener {
	final BuinessVerfiDetailActivity activity;

	VerifyDetailChatClickListener(BuinessVerfiDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		// A null or empty chatId makes the click do nothing, without any message.
		if (!TextUtils.isEmpty(activity.chatId)) {
			// chatId is read at click time, so a value set on the activity after this listener is
			// attached is still used.
			activity.startActivity(new Intent(activity.getApplicationContext(),
					ChatActivity.class).putExtra(
					"chatId", activity.chatId));
		}
	}
}
