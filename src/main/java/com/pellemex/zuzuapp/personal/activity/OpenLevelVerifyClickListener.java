/*
 * Opens LevelVerfiActivity from the profile screen on tap, with no extras and no result expected.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class OpenLevelVerifyClickListener implements View.OnClickListener {
final MyPersonlPrwInfo activity;

OpenLevelVerifyClickListener(MyPersonlPrwInfo myPersonlPrwInfo) {
	activity=myPersonlPrwInfo;
}

@Override
public void onClick(View arg0) {
	activity.startActivity(new Intent(activity, LevelVerfiActivity.class));
}
}
