/*
 * Maps a picker choice to an action. Option 1 opens the camera with code 5, option 3 opens the
 * gallery with code 6, and other ids do nothing.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.VideoSelectListener;

class ProfileAvatarPickerListener implements VideoSelectListener {
final MyPersonlPrwInfo activity;

ProfileAvatarPickerListener(MyPersonlPrwInfo myPersonlPrwInfo) {
	activity=myPersonlPrwInfo;
}

@Override
public void onItemSelected(int id) {
	if (id == 1) {
		activity.startCamera(5);
	} else if (id == 3) {
		activity.startGalleryPick(6);
	}
}
}
