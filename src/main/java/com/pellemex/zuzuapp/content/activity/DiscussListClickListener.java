/*
 * Click handler that opens DiscuzDetailList for the lease shown in NOrderObjecMessageActivity. It
 * reads leaseId and user from that activity at click time, not when the listener is built.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

class DiscussListClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	DiscussListClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Lease id is sent as a string. chatId comes from user, which is set only after the detail
		// loads.
		activity.startActivity(new Intent(activity, DiscuzDetailList.class)
				.putExtra("id", activity.leaseId + "")
				.putExtra("chatId", activity.user.getPersonChatId()));
	}
}
