/*
 * After the city list request reports success, re-reads the city id-to-name map from the database
 * into AppDataCache.cityNames. A failure leaves the cache unchanged.
 */
package com.pellemex.zuzuapp.common.utils;

import com.pellemex.zuzuapp.database.CityDao;

class CityListCallback implements ResultListener {
	private final CityDao cityDao;

	CityListCallback(CityDao db) {
		this.cityDao = db;
	}

	@Override
	public void onSuccess(Object bean) {
		AppDataCache.cityNames=cityDao.getCityIdNameMap();
	}

	@Override
	public void onFailure(Object bean) {
	}
}
