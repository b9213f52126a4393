/*
 * Opens the ChooseCity activity for a result from EditData when clicked. Request code 1 differs
 * from the 2 used by IndustryPickCallBack.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.ChooseCity;

class OpenCityChooserClickListener implements View.OnClickListener {
	final EditData editData;

	OpenCityChooserClickListener(EditData editData) {
		this.editData=editData;
	}

	@Override
	public void onClick(View v) {
		editData.startActivityForResult(new Intent(editData,
				ChooseCity.class), 1);
	}

}
