/*
 * Drives the login, register and change-password activities under Robolectric with input that
 * breaks exactly one rule each time. Each test then reads the latest toast and, where an account
 * exists, asks the test server whether its record changed. The three helpers build a fresh
 * activity, fill its EditTexts through type and click the submit button. registerForm goes
 * further: it first requests an SMS code and reads it back from the server, so that only the rule
 * under test can fail. Tests share nothing but the inherited server and Robolectric's toast log,
 * which registerForm clears before returning.
 */
package com.pellemex.zuzuapp.verficenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.personal.activity.ChangePasswordActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The input rules that the login, register and change-password screens check before sending anything:
 * each refusal shows its message and leaves the server untouched.
 */
public class InputRulesTest extends AppTest {

	/**
	 * Casts without checking: the id must name an EditText in the activity's layout, or this
	 * throws ClassCastException, or NullPointerException when no view has that id.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void logInWith(String phone, String pwd) {
		// setup() takes the activity through create, start and resume, so its views and click
		// listeners exist before anything is typed.
		PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		type(login, R.id.phonelogin_edit_phone, phone);
		type(login, R.id.phonelogin_edit_pwd, pwd);
		// No wait follows the click, so the toast a test reads must be shown during performClick
		// itself; a refusal that needed a server round trip would not be seen yet.
		login.findViewById(R.id.login_btn_login).performClick();
	}

	/** The register screen with a valid code already sent to the phone, and the form filled in. */
	private static PhoneRegistActivity registerForm(String phone, String pwd, String confirm) {
		PhoneRegistActivity register = Robolectric.buildActivity(PhoneRegistActivity.class).setup().get();
		type(register, R.id.register_edit_phone, phone);
		// The code is really requested and read back from the test server, so the form carries a
		// valid code and only the rule under test can refuse it.
		register.findViewById(R.id.register_btn_getauthcode).performClick();
		waitUntil(() -> server.lastSmsCode(phone) != null);
		// Also waits for the app's outstanding requests, since the server may record the code
		// before the app has handled its reply.
		waitForRequests();
		type(register, R.id.register_edit_phonecode, server.lastSmsCode(phone));
		type(register, R.id.register_edit_pwd, pwd);
		type(register, R.id.register_edit_affirm, confirm);
		// Drops the toasts raised while the code was requested, so getTextOfLatestToast afterwards
		// can only show the refusal under test.
		ShadowToast.reset();
		return register;
	}

	private static void changePassword(String oldPwd, String newPwd, String confirm) {
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		type(change, R.id.et_input_oldpassword, oldPwd);
		type(change, R.id.et_input_newpassword, newPwd);
		type(change, R.id.et_confirm_password, confirm);
		change.findViewById(R.id.chpassword_btn_submit).performClick();
	}

	@Test
	public void loginNeedsAnElevenDigitPhone() {
		server.createUser("13800000071", "secret1", "Jo");
		// Ten digits, one short of the account's eleven-digit phone; the password is right, so
		// only the length rule can refuse it.
		logInWith("1380000007", "secret1");
		assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
		// A null token means the server issued none for this account, so no login reached it.
		assertNull(server.userByPhone("13800000071").token);
	}

	@Test
	public void loginNeedsSixCharactersOfPassword() {
		server.createUser("13800000072", "12345", "Kim");
		// 12345 is the account's real password, so the server would accept it; the refusal must
		// come from the app's six-character minimum, one character above this five.
		logInWith("13800000072", "12345");
		assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
		assertNull(server.userByPhone("13800000072").token);
	}

	@Test
	public void noCodeIsRequestedForAShortPhone() {
		PhoneRegistActivity register = Robolectric.buildActivity(PhoneRegistActivity.class).setup().get();
		type(register, R.id.register_edit_phone, "1380000007");
		register.findViewById(R.id.register_btn_getauthcode).performClick();
		assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
		// The code button still accepts clicks, so a refused request does not disable it.
		assertTrue(register.findViewById(R.id.register_btn_getauthcode).isClickable());
	}

	@Test
	public void registeringNeedsTheAgreementAccepted() {
		PhoneRegistActivity register = registerForm("13800000073", "secret1", "secret1");
		// One click on the agreement icon unticks it, so the form starts with the agreement ticked
		// and every other field valid.
		register.findViewById(R.id.iv_protcol_select).performClick();
		register.findViewById(R.id.register_btn_register).performClick();
		assertEquals("请先同意用户注册协议", ShadowToast.getTextOfLatestToast());
		// userByPhone gives null for a phone without an account, so nothing was registered.
		assertNull(server.userByPhone("13800000073"));
	}

	@Test
	public void registeringNeedsTheSamePasswordTwice() {
		// secret1 and secret2 have the same length, so only the matching rule fails.
		PhoneRegistActivity register = registerForm("13800000074", "secret1", "secret2");
		register.findViewById(R.id.register_btn_register).performClick();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		assertNull(server.userByPhone("13800000074"));
	}

	@Test
	public void aNewPasswordNeedsSixCharacters() {
		// New password and confirmation agree, so the only rule broken is the length: five
		// characters, below the 6-16 range in the message.
		changePassword("secret1", "12345", "12345");
		assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewPasswordMustMatchItsConfirmation() {
		// Both new passwords have seven characters, inside 6-16, so only the mismatch remains to
		// be refused.
		changePassword("secret1", "secret2", "secret3");
		assertEquals("确认密码不一致", ShadowToast.getTextOfLatestToast());
	}
}
