/*
 * Resets a forgotten password with an SMS code, starting from the login screen's forgot-password
 * link, then logs in with the new password. The FindPwd result must be handed back to the login
 * screen by hand, after which it logs in. The token it keeps must equal the server user's token.
 */
package com.pellemex.zuzuapp.verficenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Reset a forgotten login password with an SMS code, then the login screen logs in with it. */
public class FindPwdTest extends AppTest {

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void theSmsCodeSetsANewPasswordThatLogsIn() {
		ZuzuServer.User user = server.createUser("13800000021", "secret1", "Eve");
		PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		login.findViewById(R.id.phonelogin_text_findpwd).performClick();
		Intent toFind = shadowOf(login).getNextStartedActivity();
		FindPwd find = Robolectric.buildActivity(FindPwd.class, toFind).setup().get();

		type(find, R.id.findpwd_edit_phone, "13800000021");
		find.findViewById(R.id.findpwd_btn_getauthcode).performClick();
		// The code is read from the server once one has been sent, and the remaining requests are
		// awaited before it is typed.
		waitUntil(() -> server.lastSmsCode("13800000021") != null);
		waitForRequests();
		type(find, R.id.findpwd_edit_phonecode, server.lastSmsCode("13800000021"));
		type(find, R.id.findpwd_edit_pwd, "newpass1");
		type(find, R.id.findpwd_edit_affirm, "newpass1");
		// Password and confirmation match; success finishes the screen and changes the password
		// stored on the server.
		find.findViewById(R.id.findpwd_btn_find).performClick();
		waitUntil(find::isFinishing);
		assertEquals("密码修改成功..", ShadowToast.getTextOfLatestToast());
		assertEquals("newpass1", user.pwd);

		// The result goes back with the original intent; the login is awaited before the tokens
		// are compared.
		shadowOf(login).receiveResult(toFind, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
		waitUntil(() -> GlobalApplication.getInstance().getLoginUser() != null);
		assertEquals(user.token, GlobalApplication.getInstance().getToken());
	}
}
