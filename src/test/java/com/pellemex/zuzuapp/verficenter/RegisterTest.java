/*
 * Walks through registration starting from the login screen, so the register screen's result can
 * be handed back to that same login activity. requestCode stores the login activity and the intent
 * it fired in fields that the tests later pass to receiveResult, so it must run before either
 * field is read. The SMS code is read back from the test server and the form gets the same
 * password twice. Each outcome is judged by the server's records, the toast, whether the register
 * screen finished and what the login screen does with its result.
 */
package com.pellemex.zuzuapp.verficenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register with phone number and SMS code, reached from the login screen. */
public class RegisterTest extends AppTest {

	/**
	 * Both fields are set by requestCode and are null until it runs.
	 */
	private PhoneLoginActivity login;
	private Intent toRegister;

	/** Opens the register screen from the login screen and asks for a code for this phone. */
	private PhoneRegistActivity requestCode(String phone) {
		login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		login.findViewById(R.id.phonelogin_text_register).performClick();
		toRegister = shadowOf(login).getNextStartedActivity();
		PhoneRegistActivity register = Robolectric.buildActivity(PhoneRegistActivity.class, toRegister).setup().get();
		type(register, R.id.register_edit_phone, phone);
		register.findViewById(R.id.register_btn_getauthcode).performClick();
		return register;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void submit(PhoneRegistActivity register, String code, String pwd) {
		type(register, R.id.register_edit_phonecode, code);
		type(register, R.id.register_edit_pwd, pwd);
		// The password goes into both fields, so a refusal can only come from the code.
		type(register, R.id.register_edit_affirm, pwd);
		register.findViewById(R.id.register_btn_register).performClick();
	}

	@Test
	public void theSmsCodeRegistersTheAccountAndTheLoginScreenLogsIn() {
		PhoneRegistActivity register = requestCode("13800000011");
		waitUntil(() -> server.lastSmsCode("13800000011") != null);
		// Also waits for the app's own requests, since the server may record the code before the
		// app has handled its reply.
		waitForRequests();
		submit(register, server.lastSmsCode("13800000011"), "secret9");
		waitUntil(register::isFinishing);
		// The server's record holds the password exactly as typed.
		assertEquals("secret9", server.userByPhone("13800000011").pwd);

		// Handing the register result to the login screen makes it log in by itself; the test only
		// waits until a login user appears.
		shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
		waitUntil(() -> GlobalApplication.getInstance().getLoginUser() != null);
		assertEquals("13800000011", GlobalApplication.getInstance().getLoginUser().getPhone());
		assertEquals(server.userByPhone("13800000011").token, GlobalApplication.getInstance().getToken());
	}

	@Test
	public void aWrongSmsCodeIsRefused() {
		PhoneRegistActivity register = requestCode("13800000012");
		waitUntil(() -> server.lastSmsCode("13800000012") != null);
		waitForRequests();
		// Picks a code sure to differ from the one sent: 000000, unless that is the real code, in
		// which case 111111.
		submit(register, server.lastSmsCode("13800000012").equals("000000") ? "111111" : "000000", "secret9");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(server.userByPhone("13800000012"));
		assertFalse(register.isFinishing());
	}

	@Test
	public void aRegisteredPhoneIsSentBackToTheLoginScreen() {
		server.createUser("13800000013", "secret1", "Dan");
		PhoneRegistActivity register = requestCode("13800000013");
		// For a phone that already has an account, no code is sent and the register screen closes
		// itself after the request.
		waitUntil(register::isFinishing);

		assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastSmsCode("13800000013"));
		shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
		// The result carries the phone back, and the login screen stores it as the remembered user
		// name.
		assertEquals("13800000013", PreferenceStore.getInstance(login).getString("login_username"));
	}
}
