/*
 * Opens BuinessVerfiDetailActivity for the loaded user, passing its id and personal chat id, or
 * shows an error toast when no user is set.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class VerifyDetailClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	VerifyDetailClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// DetailRequestCallback fills user from the detail response, and until a user is set this
		// branch shows the toast.
		if (activity.user == null) {
			ToastUtils.show(
					activity.getApplicationContext(), "获取用户信息错误");
		} else {
			Intent intent = new Intent(activity,
					BuinessVerfiDetailActivity.class);
			intent.putExtra("id",activity.user.get_id());
			intent.putExtra("chatId", activity.user.getPersonChatId());
			activity.startActivity(intent);
		}
	}
}
