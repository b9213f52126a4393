/*
 * Opens PhotoIbumAcitivity from the personal info screen, using the application context, with no
 * result expected.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class PhotoAlbumClickListener implements View.OnClickListener {

	PhotoAlbumClickListener(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), PhotoIbumAcitivity.class));
	}
}
