package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

class PersonalMsgClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	PersonalMsgClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Lease id is passed in its own type here, unlike the string DiscussListClickListener sends. The
		// receiver must read that type.
		activity.startActivity(new Intent(activity, NPersonalMsgActivity.class)
				.putExtra("id", activity.leaseId));
	}
}
