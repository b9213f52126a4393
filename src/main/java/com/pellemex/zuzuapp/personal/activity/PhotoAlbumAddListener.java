/*
 * Reacts to the CancelListener callback by opening AddDynamic for result with request code 0, so
 * its result comes back to the album screen's onActivityResult under that code.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.CancelListener;

class PhotoAlbumAddListener implements CancelListener {

	final PhotoIbumAcitivity activity;

	PhotoAlbumAddListener(PhotoIbumAcitivity photoIbumAcitivity) {
		activity = photoIbumAcitivity;
	}

	@Override
	public void onCancel() {
		activity.startActivityForResult(new Intent(activity, AddDynamic.class), 0);
	}

}
