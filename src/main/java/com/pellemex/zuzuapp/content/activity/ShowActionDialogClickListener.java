/*
 * Each click builds and shows a new ShareDialog tied to the host activity, and no dialog instance
 * is kept between clicks.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.pellemex.zuzuapp.common.view.ShareDialog;

class ShowActionDialogClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	ShowActionDialogClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareDialog(activity).show();
	}
}
