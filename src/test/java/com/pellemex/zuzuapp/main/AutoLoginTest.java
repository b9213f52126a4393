/*
 * Writes a saved phone, password and login time into PreferenceStore, starts the splash and checks
 * the outcome against the fake server. A recent save logs in again, filling the app's user, token
 * and chat login and refreshing the saved time. A save older than seven days is wiped without a
 * login being sent.
 */
package com.pellemex.zuzuapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hyphenate.chat.EMClient;
import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zuzuserver.ZuzuServer;

/** At start the splash logs in again with the phone and password saved by the last login. */
public class AutoLoginTest extends AppTest {

	/**
	 * One day in milliseconds; the L makes the product and multiples such as 8 * DAY long
	 * arithmetic.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	/**
	 * Writes the three keys the splash reads back through the "2" setters and returns the store
	 * for later reads.
	 */
	private static PreferenceStore savedLogin(String phone, String pwd, long loginTime) {
		PreferenceStore prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
		prefs.putString2("login_username", phone);
		prefs.putString2("login_pwd", pwd);
		prefs.putLong2("login_time", loginTime);
		return prefs;
	}

	@Test
	public void theSavedAccountIsLoggedInAtStart() {
		ZuzuServer.User user = server.createUser("13800000011", "secret1", "Cat");
		// Six days is inside the seven-day limit; the other test uses eight, which is past it.
		long lastLogin = System.currentTimeMillis() - 6 * DAY;
		PreferenceStore prefs = savedLogin("13800000011", "secret1", lastLogin);

		Robolectric.buildActivity(SplashActivity.class).setup();
		waitUntil(() -> GlobalApplication.getInstance().getLoginUser() != null);

		assertEquals("Cat", GlobalApplication.getInstance().getLoginUser().getNickname());
		assertEquals(user.token, GlobalApplication.getInstance().getToken());
		assertEquals(user.personChatId, EMClient.getInstance().getCurrentUser());
		// A fresh login rewrites login_time to the current time, so it is later than the seeded
		// value.
		assertTrue(prefs.getLong("login_time", 0) > lastLogin);
	}

	@Test
	public void aLoginOlderThanSevenDaysIsForgotten() {
		ZuzuServer.User user = server.createUser("13800000012", "secret1", "Dan");
		PreferenceStore prefs = savedLogin("13800000012", "secret1", System.currentTimeMillis() - 8 * DAY);

		Robolectric.buildActivity(SplashActivity.class).setup();
		// Lets any request finish, so the check that no login was sent is meaningful.
		waitForRequests();

		// The expired phone and password read back as empty strings.
		assertEquals("", prefs.getString("login_username"));
		assertEquals("", prefs.getString("login_pwd"));
		assertNull("no login was sent", user.token);
		assertNull(GlobalApplication.getInstance().getLoginUser());
	}
}
