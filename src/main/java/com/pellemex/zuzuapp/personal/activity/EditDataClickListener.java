/*
 * Opens EditData from the personal info screen and expects a result back.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

class EditDataClickListener implements View.OnClickListener {

	EditDataClickListener(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onClick(View v) {
		// Request code 10 separates this return from codes 1, 2 and 9, which other listeners use
		// on the same activity.
		activity.startActivityForResult(new Intent(activity, EditData.class), 10);
	}
}
