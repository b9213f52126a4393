/*
 * Closes the personal info screen and reports RESULT_OK to the activity that started it.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FinishClickListener implements View.OnClickListener {

	FinishClickListener(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onClick(View v) {
		// The result is set before finish() so it is delivered. The empty Intent carries no data.
		activity.setResult(Activity.RESULT_OK, new Intent());
		activity.finish();
	}
}
