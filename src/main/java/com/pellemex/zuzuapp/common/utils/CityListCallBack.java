package com.pellemex.zuzuapp.common.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.database.CityDao;

import java.util.List;

import org.json.JSONException;

/**
 * Request callback that replaces the locally stored city list. It parses the "citys" array inside
 * the response's data object into CityBean objects, ensures the table exists, clears it, inserts
 * the new cities and notifies the listener with null.
 */
class CityListCallBack extends RequestCallBack<String>{
	private final CityDao cityDao;
	private final ResultListener listener;

	CityListCallBack(CityDao cityDao, ResultListener listener) {
		this.cityDao = cityDao;
		this.listener = listener;
	}

	/**
	 * Failures are silent: the listener is not told and the stored cities stay unchanged.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			List<CityBean> cityBeans = JsonUtils.parseArray(JsonUtils.parseDataObject(responseInfo.result).getString("citys"), CityBean[].class);
			if(cityBeans != null){
				// Clearing before inserting makes this a full replace rather than a merge;
				// createTable comes first so the later calls have a table on the first sync.
				cityDao.createTable();
				cityDao.clearCities();
				cityDao.insertCities(cityBeans);

				if(listener != null)
					listener.onSuccess(null);
				// The list is cleared after the listener returns; the listener receives null, not
				// the list.
				cityBeans.clear();
			}
		} catch (JSONException e) {
			// A parse or server error means nothing is stored and the listener is not called.
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
		}
	}
}
