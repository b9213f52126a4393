/*
 * Does the same launch as AskMyClickListener, opening MyAskActivity with the owner's id under
 * "aid" and nickname under "name", so skillDetail must be loaded before a click.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

class AskUserClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	AskUserClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MyAskActivity.class)
				.putExtra("aid", activity.skillDetail.getUser().get_id())
				.putExtra("name", activity.skillDetail.getUser().getNickName()));
	}
}
