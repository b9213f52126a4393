/*
 * Drives the wallet's pay settings. The first row of its list opens SetPayPwd or ChangePayPwd
 * depending on whether a pay password exists, and the Alipay row opens the binding screen. Each
 * form is checked first with inputs refused on the phone, then against the server's answer, and
 * the server user's fields serve as proof of what was stored. The ActivityController is kept where
 * the settings screen must be paused and resumed to show a changed state.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Setting and changing the pay password and binding Alipay, from the wallet's pay settings. */
public class PaySettingTest extends AppTest {

	/** Taps the pay-password row of PaySetting; returns its title and the screen it opens. */
	private static Intent tapPayPasswordRow(PaySetting settings, String expectedTitle) {
		ListView list = settings.findViewById(R.id.paysetting_lv);
		// The row is built through the adapter with a throwaway parent so its title can be read;
		// the same view is then passed to performItemClick.
		View row = list.getAdapter().getView(0, null, new FrameLayout(settings));
		assertEquals(expectedTitle, ((TextView) row.findViewById(R.id.setting_item_text_title)).getText().toString());
		list.performItemClick(row, 0, 0);
		return shadowOf(settings).getNextStartedActivity();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Fails early if the row or button opened a different screen than the one expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void fill(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void payPasswordIsSetFromPaySettingsAndItsRowThenOffersAChange() {
		ZuzuServer.User me = logIn("13900000091", "支付密码");
		ActivityController<PaySetting> controller = Robolectric.buildActivity(PaySetting.class).setup();
		// With no pay password yet, the row reads "设置支付密码" and opens SetPayPwd.
		SetPayPwd set = start(SetPayPwd.class, tapPayPasswordRow(controller.get(), "设置支付密码"));

		fill(set, R.id.setpaypwd_edit_pwd, "135790");
		fill(set, R.id.setpaypwd_edit_affirm, "135790");
		set.findViewById(R.id.setpaypwd_btn_submit).performClick();
		waitUntil(set::isFinishing);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals("135790", me.payPwd);

		// Pausing and resuming makes the screen reload its state, after which the same row offers
		// the change screen.
		controller.pause().resume();
		tapPayPasswordRow(controller.get(), "修改支付密码");
	}

	@Test
	public void shortUnconfirmedOrAlreadySetPayPasswordIsRefused() {
		ZuzuServer.User me = logIn("13900000092", "短密码");
		SetPayPwd set = Robolectric.buildActivity(SetPayPwd.class).setup().get();
		// Five digits are refused before any confirm check: the password must have exactly six.
		fill(set, R.id.setpaypwd_edit_pwd, "13579");
		fill(set, R.id.setpaypwd_edit_affirm, "13579");
		set.findViewById(R.id.setpaypwd_btn_submit).performClick();
		assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
		fill(set, R.id.setpaypwd_edit_pwd, "135790");
		fill(set, R.id.setpaypwd_edit_affirm, "135791");
		set.findViewById(R.id.setpaypwd_btn_submit).performClick();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		// Seven digits against six still counts as a mismatch, and waitForRequests confirms that
		// no request stored anything, since payPwd stays null.
		fill(set, R.id.setpaypwd_edit_affirm, "1135790");
		set.findViewById(R.id.setpaypwd_btn_submit).performClick();
		waitForRequests();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		assertNull(me.payPwd);

		// set meanwhile from another phone: the server's refusal is shown and the screen stays
		me.payPwd = "000000";
		fill(set, R.id.setpaypwd_edit_affirm, "135790");
		set.findViewById(R.id.setpaypwd_btn_submit).performClick();
		waitUntil(() -> "支付密码已设置".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(set.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("000000", me.payPwd);
	}

	@Test
	public void changingThePayPasswordNeedsTheOldOne() {
		ZuzuServer.User me = logIn("13900000093", "改密码");
		me.payPwd = "135790";
		// The local login user needs a non-empty pay_pwd for the row to read "修改支付密码"; the old
		// password is checked against the server's copy.
		GlobalApplication.getInstance().getLoginUser().setPay_pwd("******");
		PaySetting settings = Robolectric.buildActivity(PaySetting.class).setup().get();
		ChangePayPwd change = start(ChangePayPwd.class, tapPayPasswordRow(settings, "修改支付密码"));

		fill(change, R.id.changepaypwd_edit_oldpassword, "000000");
		fill(change, R.id.changepaypwd_edit_newpassword, "246802");
		fill(change, R.id.changepaypwd_edit_affirm, "246802");
		change.findViewById(R.id.changepaypwd_btn_submit).performClick();
		// A wrong old password leaves the server value unchanged and keeps the screen open for
		// another try.
		waitUntil(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		assertEquals("135790", me.payPwd);

		fill(change, R.id.changepaypwd_edit_oldpassword, "135790");
		change.findViewById(R.id.changepaypwd_btn_submit).performClick();
		waitUntil(change::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("246802", me.payPwd);
	}

	@Test
	public void alipayAccountIsBoundAndShownAsBound() {
		ZuzuServer.User me = logIn("13900000094", "绑定");
		ActivityController<PaySetting> controller = Robolectric.buildActivity(PaySetting.class).setup();
		TextView state = controller.get().findViewById(R.id.paysetting_state_alipay);
		assertEquals("未绑定", state.getText().toString());
		controller.get().findViewById(R.id.paysetting_alipay).performClick();
		AlipayBundActivity bind = start(AlipayBundActivity.class, shadowOf(controller.get()).getNextStartedActivity());

		// An empty field is refused on the phone before any request; here the account is the empty
		// one.
		fill(bind, R.id.alipaybund_edit_account, "");
		fill(bind, R.id.alipaybund_edit_name, "李四");
		bind.findViewById(R.id.alipaybund_btn_submit).performClick();
		assertEquals("账号或姓名不能为空", ShadowToast.getTextOfLatestToast());

		fill(bind, R.id.alipaybund_edit_account, "lisi@mail.example");
		bind.findViewById(R.id.alipaybund_btn_submit).performClick();
		waitUntil(bind::isFinishing);
		assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("lisi@mail.example", me.alipayAccount);
		assertEquals("李四", me.payName);
		// The state label changes only on resume; the same TextView can be read again because the
		// activity instance is kept.
		controller.pause().resume();
		assertEquals("已绑定", state.getText().toString());
	}
}
