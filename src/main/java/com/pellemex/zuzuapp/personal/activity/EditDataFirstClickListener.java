/*
 * Click listener that opens the constellation dialog on the EditData it was built with, and does
 * nothing else.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class EditDataFirstClickListener implements android.view.View.OnClickListener {
	final EditData editData;

	EditDataFirstClickListener(EditData edit) {
		super();
		this.editData=edit;
	}

	@Override
	public void onClick(View v) {
		editData.showConstellationDialog();
	}

}
