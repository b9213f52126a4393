package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	FinishClickListener2(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes NOrderObjecMessageActivity and returns to the previous screen.
		activity.finish();
	}
}
