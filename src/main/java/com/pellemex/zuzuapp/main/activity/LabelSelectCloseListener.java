/*
 * Closes the label selection screen by finishing its activity when the attached view is clicked.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;

class LabelSelectCloseListener implements View.OnClickListener {
	/**
	 *  标签选择
	 */
	final NLabelSelectActivity activity;

	LabelSelectCloseListener(NLabelSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
