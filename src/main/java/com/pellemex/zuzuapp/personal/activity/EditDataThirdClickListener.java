package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

/**
 * Opens the industry picker of EditData on click.
 */
class EditDataThirdClickListener  implements View.OnClickListener {

	final EditData editData;

	EditDataThirdClickListener(EditData edit) {
		super();
		this.editData=edit;
	}

	@Override
	public void onClick(View v) {
		editData.showIndustryPicker();
	}

}
