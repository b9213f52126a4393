/*
 * Shows the personal fragment's bottomDialog, which must already exist before any click arrives.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

class ShowActionDialogListener implements android.view.View.OnClickListener{
	final PersonalFragment fragment;

	ShowActionDialogListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.bottomDialog.show();
	}
	
}
