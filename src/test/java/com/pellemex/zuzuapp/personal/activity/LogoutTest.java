/*
 * Follows logout from the main screen's Personal tab, through Settings and the confirm dialog. It
 * then checks that every place the session was kept is cleared: the application's login user and
 * token, the stored preferences, the chat client login and the push alias. Finally it hands the
 * settings result back to MainActivity by hand and checks that the Personal fragment is hidden
 * again.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.os.Environment;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.main.publish.PersonalFragment;
import com.weiyao.zuzuapp.R;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log out from Settings, reached from the Personal tab; the main screen goes back to the square. */
public class LogoutTest extends AppTest {

	@Test
	public void logoutForgetsTheAccountAndTheMainScreenLeavesThePersonalTab() {
		// External storage is mounted before Settings opens, as the feedback tests do for the same
		// screen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		logIn("13800000061", "Ivy");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_table_personal).performClick();
		// Idles the looper so that the fragment transaction started by the tab tap is executed and
		// the setting item inside the fragment can be found.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.item_personlItemView_setting).performClick();
		Intent toSettings = shadowOf(main).getNextStartedActivity();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();

		settings.findViewById(R.id.btn_login_out).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("您确定要退出当前账号吗？", ((TextView) confirm.findViewById(R.id.dialog_normal_text_content)).getText().toString());
		confirm.findViewById(R.id.dialog_normal_confirm).performClick();
		// Confirming finishes Settings at once, with no wait for a request.
		assertTrue(settings.isFinishing());
		assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
		assertNull(GlobalApplication.getInstance().getLoginUser());
		assertTrue(TextUtils.isEmpty(GlobalApplication.getInstance().getToken()));
		PreferenceStore prefs = PreferenceStore.getInstance(settings);
		assertTrue(TextUtils.isEmpty(prefs.getString("login_username")) && TextUtils.isEmpty(prefs.getString("login_pwd"))
				&& TextUtils.isEmpty(prefs.getString("token")));
		assertFalse(EMClient.getInstance().isLoggedInBefore());
		assertEquals("", JPushInterface.getAliasForTest());

		// Robolectric does not carry results between activities, so the result code and intent
		// that Settings set are passed to MainActivity together with the intent that opened it.
		shadowOf(main).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		Fragment personal = main.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof PersonalFragment).findFirst().get();
		assertTrue(personal.isHidden());
		// At least two broadcasts with this action must have been sent during the flow.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.pellemex.zuzuapp.conent.brocat.rest".equals(i.getAction())).count() >= 2);
	}
}
