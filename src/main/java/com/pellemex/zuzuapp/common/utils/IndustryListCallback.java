/*
 * After the industry list request reports success, reloads all industries from the database into
 * AppDataCache.industries. A failure leaves the list unchanged.
 */
package com.pellemex.zuzuapp.common.utils;

import com.pellemex.zuzuapp.database.IndustryDao;

class IndustryListCallback implements ResultListener {
	private final IndustryDao industryDao;

	IndustryListCallback(IndustryDao db) {
		this.industryDao = db;
	}

	@Override
	public void onSuccess(Object bean) {
		AppDataCache.industries=industryDao.getAllIndustries();
	}

	@Override
	public void onFailure(Object bean) {
	}
}
