/*
 * On click, warns that gender cannot be changed once filled in, and continues to
 * GenderWarningCallBack, which shows the gender list.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class GenderClickListener implements View.OnClickListener {
	final EditData editData;
	GenderClickListener(EditData editData) {
		this.editData=editData;
	}

	@Override
	public void onClick(View v) {
		editData.loadingDialog.showConfirmDialog("性别一经填写将无法再次更改哟",new GenderWarningCallBack(this));
	}

}
