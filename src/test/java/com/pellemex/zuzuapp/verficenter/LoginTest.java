/*
 * Logs in through PhoneLoginActivity against the test server and checks what a login leaves
 * behind: the token and user in GlobalApplication, the phone in PreferenceStore, a broadcast, a
 * toast and the next activity. submit builds a fresh login screen, types both fields and clicks.
 * The first test instead builds the screen from the intent MainActivity fired, so it can hand the
 * login's result back to MainActivity and see the personal tab open. The last test points the
 * zuzu.server system property at a port with no listener and restores the property in finally,
 * because it outlives the test.
 */
package com.pellemex.zuzuapp.verficenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.main.publish.PersonalFragment;
import com.pellemex.zuzuapp.personal.activity.EditData;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Log in with phone number and password, as the main screen asks for it. */
public class LoginTest extends AppTest {

	/**
	 * Returns the activity without waiting for the server, so callers decide what to wait for and
	 * can inspect whether it finished or started another screen.
	 */
	private static PhoneLoginActivity submit(String phone, String pwd) {
		PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phonelogin_edit_phone)).setText(phone);
		((EditText) login.findViewById(R.id.phonelogin_edit_pwd)).setText(pwd);
		login.findViewById(R.id.login_btn_login).performClick();
		return login;
	}

	@Test
	public void thePersonalTabAsksForLoginAndOpensOnceLoggedIn() {
		ZuzuServer.User user = server.createUser("13800000001", "secret1", "Ann");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without a login, the personal tab starts the login screen; that intent is taken here and
		// reused both to build the login activity and later to match its result.
		main.findViewById(R.id.main_table_personal).performClick();
		Intent toLogin = shadowOf(main).getNextStartedActivity();
		PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.phonelogin_edit_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.phonelogin_edit_pwd)).setText("secret1");
		login.findViewById(R.id.login_btn_login).performClick();
		// The login is complete once the activity finishes; only then are the token, the user and
		// the stored phone read.
		waitUntil(login::isFinishing);

		assertEquals(user.token, GlobalApplication.getInstance().getToken());
		assertEquals("Ann", GlobalApplication.getInstance().getLoginUser().getNickname());
		assertEquals("13800000001", PreferenceStore.getInstance(login).getString("login_username"));
		// Matched by action only; the broadcast's extras are not checked.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.pellemex.zuzuapp.conent.brocat.rest".equals(i.getAction())));
		// After logging in, the app asks for more personal details with this toast and starts
		// EditData.
		assertEquals("为方便浏览，请先完善个人信息", ShadowToast.getTextOfLatestToast());
		assertEquals(EditData.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// Robolectric passes no results between activities by itself, so the login's result code
		// and intent are delivered to MainActivity by hand, against the intent that started the
		// login.
		shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		// Idling the main looper runs the fragment change that the result triggers before
		// visibility is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().getFragments().stream()
				.anyMatch(f -> f instanceof PersonalFragment && f.isVisible()));
	}

	@Test
	public void aWrongPasswordIsRefusedWithTheServersMessage() {
		server.createUser("13800000002", "secret1", "Bob");
		// secret2 differs from the stored secret1 by one character, so the server refuses it and
		// the app shows the server's own message.
		PhoneLoginActivity login = submit("13800000002", "secret2");
		// The refusal only arrives after a round trip, so the test waits for any toast before
		// reading it.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(GlobalApplication.getInstance().getLoginUser());
		// Nothing changed: the server issued no token, the screen stays open and no other screen
		// started.
		assertNull(server.userByPhone("13800000002").token);
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void anUnreachableServerOpensTheRegisterScreen() {
		// The restore in finally needs zuzu.server to be set before the test, since
		// System.setProperty rejects a null value.
		String base = System.getProperty("zuzu.server");
		// Port 1 on the loopback address is taken to have no listener, so the login request fails
		// to connect.
		System.setProperty("zuzu.server", "http://127.0.0.1:1");
		try {
			PhoneLoginActivity login = submit("13800000003", "secret1");
			// peek leaves the intent in place, so getNextStartedActivity can take it on the next
			// line.
			waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
			Intent register = shadowOf(login).getNextStartedActivity();
			assertEquals(PhoneRegistActivity.class.getName(), register.getComponent().getClassName());
			// The typed phone is carried to the register screen as the "phone" extra.
			assertEquals("13800000003", register.getStringExtra("phone"));
			assertNull(GlobalApplication.getInstance().getLoginUser());
		} finally {
			System.setProperty("zuzu.server", base);
		}
	}
}
