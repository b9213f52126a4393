/*
 * Forwards an adapter's delete request for an album item to the activity's deleteAlbum, passing
 * the item's list position unchanged.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.content.adapter.OnDeleteListener;

class PhotoAlbumItemDeleteListener implements OnDeleteListener {

	final PhotoIbumAcitivity activity;

	PhotoAlbumItemDeleteListener(PhotoIbumAcitivity photoIbumAcitivity) {
		activity = photoIbumAcitivity;
	}

	@Override
	public void onDelete(int position) {
		activity.deleteAlbum(position);
	}

}
