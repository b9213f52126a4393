/*
 * Click handler for the picture and nickname screen that starts MainActivity with a plain intent,
 * carrying nothing from this screen.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.MainActivity;

class PictureHomeClickListener implements View.OnClickListener {
	final PictureNickName activity;

	PictureHomeClickListener(PictureNickName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, MainActivity.class));
	}
}
