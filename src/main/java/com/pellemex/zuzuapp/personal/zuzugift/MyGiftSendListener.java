/*
 * Opens GifPositActivity with two extras from MyGiftLoadCallback: the activity's gifts serialized
 * by Gson under GifNumBeans, and the summed giftCount under num.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.content.Intent;
import android.view.View;

class MyGiftSendListener implements View.OnClickListener {
	final MyGiftActivity activity;

	MyGiftSendListener(final MyGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,
				GifPositActivity.class).putExtra(
				"GifNumBeans", activity.gson.toJson(activity.gifts))
				.putExtra("num",activity.giftCount));
	}
}
