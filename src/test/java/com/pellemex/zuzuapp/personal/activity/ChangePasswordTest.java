/*
 * Changes the password through SettingActivity's first row and ChangePasswordActivity. submit logs
 * in a new account, fills the old, new and confirm fields, and submits. It leaves the account in
 * me, so each test can read the password the server stored.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Change the login password from the settings row "修改登录密码". */
public class ChangePasswordTest extends AppTest {

	/**
	 * Set by submit: the server's record of the logged-in account.
	 */
	private ZuzuServer.User me;

	private ChangePasswordActivity submit(String phone, String oldPwd, String newPwd) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		me = logIn(phone, "Hal");
		// Toasts from the login are dropped, so the wait for a non-null toast in the refusal test
		// sees only the answer to this submit.
		ShadowToast.reset();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView rows = settings.findViewById(R.id.setting_lv);
		// Row 0 of the settings list opens the change screen; the confirm field gets the same new
		// password, so the two always match.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		ChangePasswordActivity change = Robolectric
				.buildActivity(ChangePasswordActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		((EditText) change.findViewById(R.id.et_input_oldpassword)).setText(oldPwd);
		((EditText) change.findViewById(R.id.et_input_newpassword)).setText(newPwd);
		((EditText) change.findViewById(R.id.et_confirm_password)).setText(newPwd);
		change.findViewById(R.id.chpassword_btn_submit).performClick();
		return change;
	}

	@Test
	public void theNewPasswordIsSetOnTheServer() {
		ChangePasswordActivity change = submit("13800000051", "secret1", "secret2");
		waitUntil(change::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("secret2", me.pwd);
	}

	@Test
	public void aWrongOldPasswordIsRefusedWithTheServersMessage() {
		ChangePasswordActivity change = submit("13800000052", "secret0", "secret2");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		// The account keeps its first password, secret1, and the screen stays open.
		assertEquals("secret1", me.pwd);
		assertFalse(change.isFinishing());
	}
}
