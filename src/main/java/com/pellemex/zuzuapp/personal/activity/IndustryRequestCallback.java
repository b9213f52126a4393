/*
 * When the industry request succeeds, refreshes AppDataCache from the IndustryDao and keeps the
 * list that getSubIndustries returns for null on EditData. It then opens the picker with that
 * list.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.database.IndustryDao;

class IndustryRequestCallback implements ResultListener {
	final EditData editData;
	private final IndustryDao handler;

	IndustryRequestCallback(EditData editData,IndustryDao handler) {
		this.editData=editData;
		this.handler=handler;
	}

	@Override
	public void onSuccess(Object entity) {
		// The cache must be filled from handler before getSubIndustries reads it.
		AppDataCache.setIndustries(handler);
		// The same list is stored on editData and handed to the dialog, so both see identical
		// entries.
		editData.industryNames = AppDataCache.getSubIndustries(null);
		editData.showIndustryDialog(editData.industryNames);
	}

	/**
	 * On failure nothing changes, so industryNames keeps its previous value.
	 */
	@Override
	public void onFailure(Object errorMsg) {
		
	}

}
