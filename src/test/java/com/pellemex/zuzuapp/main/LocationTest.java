/*
 * Feeds a fixed position through the zuzu.* system properties, opens the main screen and checks
 * the position lands both in GlobalApplication and on the server's user.
 */
package com.pellemex.zuzuapp.main;

import static org.junit.Assert.assertEquals;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/** The main screen locates the device, keeps the position and sends it to the server. */
public class LocationTest extends AppTest {

	/**
	 * System properties outlive a test, so they are cleared after each one to keep the fixed
	 * position from reaching other tests.
	 */
	@After
	public void forgetPosition() {
		System.clearProperty("zuzu.latitude");
		System.clearProperty("zuzu.longitude");
		System.clearProperty("zuzu.city");
	}

	@Test
	public void thePositionIsKeptAndSentToTheServer() {
		ZuzuServer.User user = logIn("13800000031", "Gus");
		// Set before the main screen is built, so the first location read during setup sees them.
		System.setProperty("zuzu.latitude", "30.27");
		System.setProperty("zuzu.longitude", "120.15");
		System.setProperty("zuzu.city", "杭州");

		Robolectric.buildActivity(MainActivity.class).setup();
		// The server's longitude starts at 0; a non-zero value means the upload arrived, after
		// which all four figures are compared within 1e-9.
		waitUntil(() -> user.longitude != 0);

		assertEquals(30.27, GlobalApplication.getInstance().getLatitude(), 1e-9);
		assertEquals(120.15, GlobalApplication.getInstance().getLongitude(), 1e-9);
		assertEquals(30.27, user.latitude, 1e-9);
		assertEquals(120.15, user.longitude, 1e-9);
	}
}
