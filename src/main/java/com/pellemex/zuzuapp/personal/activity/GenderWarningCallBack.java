/*
 * Runs once the gender warning is acknowledged and opens a list dialog of EditData's sexNames,
 * handing the choice to ValueSelectListener.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.SelectionCallback;

class GenderWarningCallBack implements SelectionCallback {
	final GenderClickListener genderListener;

	GenderWarningCallBack(GenderClickListener genderClickListener) {
		this.genderListener=genderClickListener;
	}

	/**
	 * The String overload is left empty, so only the Object callback moves on to the list dialog.
	 */
	@Override
	public void onValueSelected(String selectItem) {
	}

	@Override
	public void onValueSelected(Object selectItem) {
		// 是否确认修改
		genderListener.editData.loadingDialog.showListDialog("性别选择",
				genderListener.editData.sexNames, new ValueSelectListener(this));
	}

}
