/*
 * Reproduces the chat service's logged-in-elsewhere event on the main screen and follows what
 * happens next. The event makes the app start MainActivity again with a conflict extra, and the
 * new instance shows an alert. Confirming the alert logs in again with the saved account. With the
 * right password a new token replaces the old one; with a password changed on the server the error
 * toast shows, the session is cleared and the login screen opens.
 */
package com.pellemex.zuzuapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Told that the account logged in on another phone, the user logs in again from the main screen. */
public class ConflictTest extends AppTest {

	/** On the main screen, the chat service reports that the account logged in elsewhere; the alert is confirmed. */
	private static MainActivity confirmConflict(ZuzuServer.User user) {
		// A main screen must already be running for the chat event to be handled.
		Robolectric.buildActivity(MainActivity.class).setup();
		// The fake chat client fires the event for this user's chat id.
		EMClient.getInstance().loginFromAnotherDevice(user.personChatId);
		Intent conflict = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Other activities may have been started meanwhile, so queued intents are skipped until
		// MainActivity's restart turns up.
		while (!MainActivity.class.getName().equals(conflict.getComponent().getClassName()))
			conflict = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(conflict.getBooleanExtra("conflict", false));
		// The flags must be exactly new task plus clear top, with nothing else set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, conflict.getFlags());
		// A new instance is built with the conflict intent, as the system would deliver it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, conflict).setup().get();
		// Several dialogs may have been recorded; the alert is the one still showing that has the
		// normal-dialog content view.
		Dialog alert = ShadowDialog.getShownDialogs().stream()
				.filter(d -> d.isShowing() && d.findViewById(R.id.dialog_normal_text_content) != null).findFirst().get();
		assertEquals("你的账号已在另一部手机上登陆，如非本人操作，建议修改密码，现在要重新登陆吗",
				((TextView) alert.findViewById(R.id.dialog_normal_text_content)).getText().toString());
		alert.findViewById(R.id.dialog_normal_confirm).performClick();
		assertFalse(alert.isShowing());
		return main;
	}

	/** Logs in through the login screen and forgets what that screen did (its toast, the screen it opened). */
	private static ZuzuServer.User loggedIn(String phone, String nickname) {
		ZuzuServer.User user = logIn(phone, nickname);
		// Drains the intents the login started, so later lookups see only what conflict handling
		// starts.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
		// Clears the login toast, so a later wait for a non-null toast waits for a new one.
		ShadowToast.reset();
		return user;
	}

	@Test
	public void confirmingLogsInAgainWithTheSavedAccount() {
		ZuzuServer.User user = loggedIn("13800000021", "Eve");
		String oldToken = user.token;
		confirmConflict(user);
		// The old token stays until the new login completes, so wait for a token that is set and
		// differs from it.
		waitUntil(() -> GlobalApplication.getInstance().getToken() != null
				&& !oldToken.equals(GlobalApplication.getInstance().getToken()));

		assertEquals(user.token, GlobalApplication.getInstance().getToken());
		assertNotEquals(oldToken, user.token);
	}

	@Test
	public void whenThePasswordWasChangedElsewhereTheLoginScreenOpens() {
		ZuzuServer.User user = loggedIn("13800000022", "Fay");
		// The password changes on the server only; the saved password is now stale and the new
		// login is refused.
		user.pwd = "changed9";
		MainActivity main = confirmConflict(user);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(GlobalApplication.getInstance().getLoginUser());
		assertNull(GlobalApplication.getInstance().getToken());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
