/*
 * Checks that start-up fills the city and industry tables from the server, and that a failed city
 * refresh changes nothing. Both tests wait for the sync the application starts on its own instead
 * of starting it themselves. The failure is forced through the server's failures map.
 */
package com.pellemex.zuzuapp;

import static org.junit.Assert.assertEquals;

import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.database.CityDao;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.database.IndustryDao;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The city and industry lists sync from the server into SQLite when the app starts. */
public class ReferenceDataSyncTest extends AppTest {

	@Test
	public void citiesAndIndustriesAreFetchedIntoTheTablesAtStart() {
		DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
		waitUntil(() -> !CityDao.getInstance(db).getCityIdNameMap().isEmpty()
				&& !IndustryDao.getInstance(db).getAllIndustries().isEmpty());
		// Relies on the server's list naming city 1 北京, read through the in-memory cache rather
		// than the table.
		assertEquals("北京", AppDataCache.getCityName(1));
		assertEquals("IT/互联网", IndustryDao.getInstance(db).getAllIndustries().get(0).getIndustrylist());
	}

	@Test
	public void anAppErrorLeavesTheCachedCitiesAsTheyWere() {
		CityDao cities = CityDao.getInstance(DbManager.getInstance(RuntimeEnvironment.getApplication()));
		waitUntil(() -> !cities.getCityIdNameMap().isEmpty());
		// Snapshot taken after the first sync, so the comparison below is made against a filled
		// table.
		Map<Integer, String> before = cities.getCityIdNameMap();
		// The server answers /city/list with an app-level error carrying this message, not with a
		// transport failure.
		server.failures.put("/city/list", "服务器维护中");
		NetUtils.requestCityList(cities, null);
		// Waits for the reply and its callback, because the check is that nothing changed.
		waitForRequests();

		assertEquals(before, cities.getCityIdNameMap());
		assertEquals("北京", AppDataCache.getCityName(1));
	}

	@After
	public void serverAnswersAgain() {
		server.failures.clear();
	}
}
