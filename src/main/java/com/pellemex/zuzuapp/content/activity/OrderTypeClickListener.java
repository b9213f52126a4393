/*
 * On click, calls the host activity's sendFollow with 1 and a null second argument.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class OrderTypeClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	OrderTypeClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendFollow(1, null);
	}
}
