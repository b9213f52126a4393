/*
 * Click handler that opens MyGiftActivity. The intent uses the application context, and the
 * activity starts it.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.content.Intent;
import android.view.View;

class GiveGiftMyGiftListener implements View.OnClickListener {
	final GiveGiftActivity activity;

	GiveGiftMyGiftListener(final GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity
				.getApplicationContext(),
				MyGiftActivity.class));
		
	}
}
