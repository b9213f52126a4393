/*
 * Edits the profile in EditData. The first test logs in an account with a full profile through the
 * real login screen and waits for the reference city and industry lists. It changes the nickname,
 * sign, personal_setting_wchat field, city (from ChooseCity) and industry (from a top-list dialog
 * plus IndutsyActivity), saves, and checks the server record, the cached login user and the result
 * intent. The second test follows a new account that login sends to EditData and sets its gender
 * through the one-time warning. Saving without a birthday then stops on a toast with nothing sent.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.content.activity.ChooseCity;
import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.database.IndustryDao;
import com.pellemex.zuzuapp.personal.view.PersonalSettingItem;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Editing my profile data. */
public class EditDataTest extends AppTest {

	/** An account with a profile but no industry yet (Shanghai, born 1995), logged in through the login screen. */
	private static ZuzuServer.User logInWithProfile(String phone) {
		// Gender 2 is what the screen shows as "男" and sends back as sex 2.
		ZuzuServer.User u = server.createUser(phone, "secret1", "小周");
		u.gender = 2;
		u.birthday = "1995-06-01";
		u.area = 2;
		u.horoscope = "1903";
		u.height = 178;
		PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phonelogin_edit_phone)).setText(phone);
		((EditText) login.findViewById(R.id.phonelogin_edit_pwd)).setText("secret1");
		login.findViewById(R.id.login_btn_login).performClick();
		// Login finishes asynchronously; getLoginUser turns non-null once it has.
		waitUntil(() -> GlobalApplication.getInstance().getLoginUser() != null);
		// the screen names city and industry from the reference lists synced at start
		IndustryDao industries = IndustryDao.getInstance(DbManager.getInstance(RuntimeEnvironment.getApplication()));
		// The city and industry picks later in the test rely on these lists, so both must be
		// present first.
		waitUntil(() -> "上海".equals(AppDataCache.getCityName(2)) && !industries.getAllIndustries().isEmpty());
		return u;
	}

	@Test
	public void savedChangesReachTheServerAndGoBackToTheCaller() {
		ZuzuServer.User me = logInWithProfile("13900000064");
		EditData edit = Robolectric.buildActivity(EditData.class).setup().get();
		assertEquals("小周", ((EditText) edit.findViewById(R.id.personal_edit_nickname)).getText().toString());
		assertEquals("上海", ((PersonalSettingItem) edit.findViewById(R.id.personal_setting_choosecity)).getText());
		assertEquals("男", ((TextView) edit.findViewById(R.id.personal_choose_sex)).getText().toString());
		assertFalse("gender is locked once set", edit.findViewById(R.id.personal_setting_chooseSex).isClickable());

		((EditText) edit.findViewById(R.id.personal_edit_nickname)).setText("周末玩家");
		((EditText) edit.findViewById(R.id.personal_setting_sign)).setText("喜欢爬山");
		((PersonalSettingItem) edit.findViewById(R.id.personal_setting_wchat)).setText("zhou_2024");
		// a new city from the city list
		edit.findViewById(R.id.personal_setting_choosecity).performClick();
		ShadowActivity.IntentForResult choose = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(ChooseCity.class.getName(), choose.intent.getComponent().getClassName());
		ChooseCity cities = Robolectric.buildActivity(ChooseCity.class, choose.intent).setup().get();
		ListView list = cities.findViewById(R.id.choosecity_lv_city);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// Linear search for the list position whose CityBean is named "杭州", since the test does
		// not fix the order of the city list.
		int hangzhou = 0;
		while (!"杭州".equals(((CityBean) list.getAdapter().getItem(hangzhou)).getAreaName()))
			hangzhou++;
		list.performItemClick(null, hangzhou, hangzhou);
		assertTrue(cities.isFinishing());
		// The city screen's result is handed back with receiveResult before the choice shows on
		// the edit screen.
		shadowOf(edit).receiveResult(choose.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		assertEquals("杭州", ((PersonalSettingItem) edit.findViewById(R.id.personal_setting_choosecity)).getText());
		// the industry: a top industry from the synced list, then one of its sub-industries
		edit.findViewById(R.id.personal_setting_work).performClick();
		ListView tops = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview_forconstellation);
		// The dialog lists the 4 top industries of the synced list; position 1 is "教育", which goes
		// to the sub screen as "fatherPosition".
		assertEquals(4, tops.getAdapter().getCount());
		tops.performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals("教育", pick.intent.getStringExtra("fatherPosition"));
		IndutsyActivity subs = Robolectric.buildActivity(IndutsyActivity.class, pick.intent).setup().get();
		ListView subList = subs.findViewById(R.id.lv_vocation);
		assertEquals(2, subList.getAdapter().getCount());
		// Position 1 of the 2 sub-industries of "教育" is "培训师", saved as vocation 202.
		subList.performItemClick(null, 1, 1);
		shadowOf(edit).receiveResult(pick.intent, shadowOf(subs).getResultCode(), shadowOf(subs).getResultIntent());
		assertEquals("培训师", ((PersonalSettingItem) edit.findViewById(R.id.personal_setting_work)).getText());
		edit.findViewById(R.id.personal_setting_save).performClick();

		waitUntil(edit::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("周末玩家", me.nickname);
		assertEquals("喜欢爬山", me.introduction);
		assertEquals("zhou_2024", me.wechartAccount);
		// 杭州 is stored as area 5.
		assertEquals(5, me.area);
		assertEquals(202, me.vocation);
		// Fields the screen did not touch keep their values after the save.
		assertEquals("1995-06-01", me.birthday);
		assertEquals(178, me.height);
		// The app's cached login user takes the new nickname too.
		assertEquals("周末玩家", GlobalApplication.getInstance().getLoginUser().getNickname());
		Intent result = shadowOf(edit).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertEquals("周末玩家", result.getStringExtra("nickname"));
		// The result carries the unchanged gender code 2 and the "update" flag for the caller.
		assertEquals(2, result.getIntExtra("sex", 0));
		assertTrue(result.getBooleanExtra("update", false));
	}

	@Test
	public void aNewAccountIsSentToCompleteItsProfileAndCannotSaveWithoutBirthday() {
		ZuzuServer.User me = logIn("13900000164", "新人");
		// Login may start other screens first, so started intents are drained from the application
		// until one targets EditData or none are left.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (next != null && !EditData.class.getName().equals(next.getComponent().getClassName()))
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("login opens EditData for an incomplete profile", next != null);

		EditData edit = Robolectric.buildActivity(EditData.class, next).setup().get();
		// gender: a warning first, then the one-time choice
		edit.findViewById(R.id.personal_setting_chooseSex).performClick();
		Dialog warning = ShadowDialog.getLatestDialog();
		assertEquals("性别一经填写将无法再次更改哟",
				((TextView) warning.findViewById(R.id.dialog_normal_text_content)).getText().toString());
		// Only after the warning is confirmed does the gender list open; its position 1 is "男".
		warning.findViewById(R.id.dialog_normal_confirm).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview)).performItemClick(null, 1, 1);
		assertEquals("男", ((TextView) edit.findViewById(R.id.personal_choose_sex)).getText().toString());

		((PersonalSettingItem) edit.findViewById(R.id.personal_setting_wchat)).setText("1abc");
		// Saving is tried with the personal_setting_wchat field filled but no birthday.
		edit.findViewById(R.id.personal_setting_save).performClick();
		assertEquals("生日为必填项", ShadowToast.getTextOfLatestToast());
		// Idling the looper runs any posted work before the checks. The screen must stay open, and
		// birthday, the wechartAccount field and gender must stay unset on the server; gender is
		// still 0 despite the local choice.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(edit.isFinishing());
		assertNull(me.birthday);
		assertNull(me.wechartAccount);
		assertEquals(0, me.gender);
	}
}
