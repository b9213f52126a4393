/*
 * On click, opens the height dialog of the given EditData's loadingDialog, handing this listener
 * to a new ProfileInputCallback.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class EditDataPickerClickListener implements
		android.view.View.OnClickListener {
	final EditData editData;

	EditDataPickerClickListener(EditData edit) {
		super();
		this.editData=edit;
	}

	@Override
	public void onClick(View v) {
		editData.loadingDialog.showHeightDialog(new ProfileInputCallback(this));  
	}

}
