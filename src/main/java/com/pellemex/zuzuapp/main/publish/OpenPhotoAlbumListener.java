/*
 * Opens PhotoIbumAcitivity through the static PersonalFragment.gotoActivity helper, passing -1 as
 * its third argument.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

import com.pellemex.zuzuapp.personal.activity.PhotoIbumAcitivity;

class OpenPhotoAlbumListener implements android.view.View.OnClickListener{
	
	final PersonalFragment fragment;

	OpenPhotoAlbumListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		PersonalFragment.gotoActivity(fragment, PhotoIbumAcitivity.class, -1);
	}
	
}
