/*
 * Takes the index chosen in a dialog of top-level industry titles and opens IndutsyActivity for a
 * result, passing the matching title.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class IndustryPickCallBack implements DialogCallback {
	final EditData editData;
	private final String[] fatherTitles;

	IndustryPickCallBack(EditData editData, String[] names) {
		this.editData=editData;
		this.fatherTitles=names;
	}


	@Override
	public void onConfirm(Object position) {
		// The position must be an Integer index within fatherTitles. Request code 2 differs from
		// the 1 used by OpenCityChooserClickListener.
		editData.startActivityForResult(new Intent(editData,
				IndutsyActivity.class).putExtra("fatherPosition",
				fatherTitles[(Integer) position]), 2);
	}

	@Override
	public void cancel() {

	}

}
