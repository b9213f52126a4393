/*
 * Maps a picker choice to an action. Option 1 opens the camera with code 3 and option 3 opens the
 * gallery with code 4. These codes differ from the 5 and 6 used by ProfileAvatarPickerListener.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.VideoSelectListener;

class ProfileVideoPickerListener implements VideoSelectListener {
final MyPersonlPrwInfo activity;

ProfileVideoPickerListener(MyPersonlPrwInfo myPersonlPrwInfo) {
	activity=myPersonlPrwInfo;
}

@Override
public void onItemSelected(int id) {
	if (id == 1) {
		activity.startCamera(3);
	} else if (id == 3) {
		activity.startGalleryPick(4);
	}
}
}
