/*
 * Publishes a skill for rent from the rent tab of MainActivity. Each test adds a photo, which
 * RentFragment uploads at once, and picks a skill label on NLabelSelectActivity, or a custom skill
 * through SpecilSkillActivity. It then fills in the detail and prices and submits, and the test
 * checks the lease the server stored. Each sub-screen is built from the intent its parent started
 * for result, and its result goes back by hand through receiveResult, innermost screen first. The
 * helpers reach the form's fields by id and the label rows by the text they show. A third test
 * checks that a guest is sent to the login screen.
 */
package com.pellemex.zuzuapp.main.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.main.activity.NLabelSelectActivity;
import com.pellemex.zuzuapp.main.activity.SkillDetailActivity;
import com.pellemex.zuzuapp.main.activity.SpecilSkillActivity;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;
import com.weiyao.zuzuapp.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Publish a skill for rent from the "rent out" tab. */
public class PublishSkillTest extends AppTest {

	@Test
	public void aFilledFormIsPublishedAndTheAppReturnsToTheSquare() throws Exception {
		ZuzuServer.User me = logIn("13800138000", "Lily");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RentFragment rent = openRentTab(main);
		// The upload runs on a background thread, so the test waits until the fragment has
		// recorded the path.
		addPhoto(main, rent);
		waitUntil(() -> rent.photoPaths.size() == 1);

		// skill label: on the label screen, a group, then a sub-group, then a label
		rent.getView().findViewById(R.id.rl_rent_skill).performClick();
		IntentForResult labelRequest = shadowOf(main).getNextStartedActivityForResult();
		NLabelSelectActivity labels = Robolectric.buildActivity(NLabelSelectActivity.class, labelRequest.intent).setup().get();
		// The label list only gets rows after its load, so the test waits for the view and at
		// least one child.
		waitUntil(() -> labels.findViewById(R.id.labelselect_lv) != null
				&& ((ViewGroup) labels.findViewById(R.id.labelselect_lv)).getChildCount() > 0);
		clickText(labels.findViewById(R.id.labelselect_lv), "运动健身");
		clickText(labels.findViewById(R.id.labelselect_lv), "球类");
		clickText(labels.findViewById(R.id.labelselect_lv), "网球");
		// Picking a label finishes the label screen with its result set, and that result is then
		// handed to MainActivity.
		assertTrue(labels.isFinishing());
		shadowOf(main).receiveResult(labelRequest.intent, Activity.RESULT_OK, shadowOf(labels).getResultIntent());

		rent.getView().findViewById(R.id.rl_rent_skill_detail).performClick();
		IntentForResult detailRequest = shadowOf(main).getNextStartedActivityForResult();
		SkillDetailActivity detail = Robolectric.buildActivity(SkillDetailActivity.class, detailRequest.intent).setup().get();
		((EditText) detail.findViewById(R.id.et_skill_content)).setText("十年球龄，陪练发球");
		// Committing sets the detail screen's result, which is delivered to MainActivity just as
		// the label result was.
		detail.findViewById(R.id.btn_commit).performClick();
		shadowOf(main).receiveResult(detailRequest.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());

		type(rent, R.id.item_rent_price, "50");
		type(rent, R.id.item_ask_price, "5");
		type(rent, R.id.item_rent_wechat, "lily_wx");
		rent.getView().findViewById(R.id.btn_rent).performClick();
		// The success toast comes from the submit callback, so the server's leases are only read
		// after it.
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

		ZuzuServer.Lease l = server.leases.values().stream().filter(x -> x.userId == me.id).findFirst().get();
		assertEquals("网球", l.skill);
		assertEquals(112, l.skillId);
		assertEquals("十年球龄，陪练发球", l.detail);
		// Prices are stored in hundredths: 50 typed becomes 5000, and 5 becomes 500.
		assertEquals(5000, l.price);
		assertEquals(101, l.priceType);
		assertEquals(500, l.questionPrice);
		assertEquals("13800138000", l.phone); // the masked phone on the form stands for the account's
		assertEquals("lily_wx", l.weixin);
		assertEquals(1, l.photos.size());
		// The photo URL begins with the server's base URL, so removing that leaves the path under
		// which the server stored the uploaded bytes.
		assertTrue(server.object(l.photos.get(0).substring(server.baseUrl().length())).data.length > 0);
		// the form is reset and the square tab is shown again
		assertTrue(rent.photoPaths.isEmpty());
		assertEquals("", ((TextView) rent.getView().findViewById(R.id.tv_rent_skill)).getText().toString());
		assertTrue(rent.isHidden());
	}

	@Test
	public void aZeroPriceIsRefusedAndACustomSkillIsPublished() throws Exception {
		ZuzuServer.User me = logIn("13800138001", "Lily");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RentFragment rent = openRentTab(main);
		rent.getView().findViewById(R.id.btn_rent).performClick();
		// An empty form is refused on the missing photo first, before any other field is checked.
		assertEquals("请至少上传一张形象图", ShadowToast.getTextOfLatestToast());

		addPhoto(main, rent);
		waitUntil(() -> rent.photoPaths.size() == 1);
		// the label screen's last row: a skill of the user's own
		rent.getView().findViewById(R.id.rl_rent_skill).performClick();
		IntentForResult labelRequest = shadowOf(main).getNextStartedActivityForResult();
		NLabelSelectActivity labels = Robolectric.buildActivity(NLabelSelectActivity.class, labelRequest.intent).setup().get();
		ListView groups = labels.findViewById(R.id.labelselect_lv);
		// The list holds four rows, and the fourth (index 3) opens the custom skill screen.
		waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 4);
		groups.getAdapter().getView(3, null, groups).findViewById(R.id.labelselect_view_content).performClick();
		IntentForResult customRequest = shadowOf(labels).getNextStartedActivityForResult();
		SpecilSkillActivity custom = Robolectric.buildActivity(SpecilSkillActivity.class, customRequest.intent).setup().get();
		((EditText) custom.findViewById(R.id.et_skill_content)).setText("私教");
		custom.findViewById(R.id.btn_commit).performClick();
		// Results unwind in nesting order: the custom skill goes to the label screen, which then
		// finishes and hands it to MainActivity.
		shadowOf(labels).receiveResult(customRequest.intent, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
		shadowOf(main).receiveResult(labelRequest.intent, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
		// The detail is given straight to the fragment, with request code 70 and the extra
		// skill_detail, instead of going through the detail screen.
		rent.onActivityResult(70, Activity.RESULT_OK, new Intent().putExtra("skill_detail", "减脂"));
		type(rent, R.id.item_rent_price, "0");
		type(rent, R.id.item_ask_price, "5");
		rent.getView().findViewById(R.id.btn_rent).performClick();
		// A zero rent price is refused with a toast before anything is sent.
		assertEquals("出租金额不能为0", ShadowToast.getTextOfLatestToast());

		type(rent, R.id.item_rent_price, "30");
		type(rent, R.id.item_ask_price, "0");
		rent.getView().findViewById(R.id.btn_rent).performClick();
		// With the rent price fixed, a zero ask price is refused in the same way.
		assertEquals("提问价格不能为0", ShadowToast.getTextOfLatestToast());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// After the looper is idle, the server still holds no lease for this user, so neither
		// refusal sent a request.
		assertTrue(server.leases.values().stream().noneMatch(x -> x.userId == me.id));

		type(rent, R.id.item_ask_price, "0.5"); // the ask price takes decimals like the rent price
		rent.getView().findViewById(R.id.btn_rent).performClick();
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		ZuzuServer.Lease l = server.leases.values().stream().filter(x -> x.userId == me.id).findFirst().get();
		assertEquals("私教", l.skill);
		assertEquals(4, l.skillId);
		// An ask price of 0.5 is stored as 50 hundredths.
		assertEquals(50, l.questionPrice);
	}

	@Test
	public void theRentTabAsksAGuestToLogInFirst() {
		// There is no logIn here, and each test starts from a fresh app state, so the rent tab
		// asks for a login and never adds RentFragment.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_table_rent).performClick();
		assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
			assertFalse(f instanceof RentFragment);
	}

	private static RentFragment openRentTab(MainActivity main) {
		main.findViewById(R.id.main_table_rent).performClick();
		// Idling lets the fragment transaction from the click run, so that the fragment manager
		// already lists RentFragment.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof RentFragment)
				return (RentFragment) f;
		throw new AssertionError("rent tab not shown");
	}

	/** Album pick of a small picture: the fragment uploads it at once. */
	private static void addPhoto(MainActivity main, RentFragment rent) throws Exception {
		File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
		// A 64×64 PNG written to the app's cache directory stands in for the picked picture, so
		// the upload has real image bytes.
		ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
		rent.getView().findViewById(R.id.iv_rent_select_image).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album).performClick();
		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The album's answer is delivered to MainActivity, which passes it on to the fragment that
		// started the pick.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
	}

	private static void type(RentFragment rent, int itemId, String text) {
		((EditText) rent.getView().findViewById(itemId).findViewById(R.id.et_rent_price)).setText(text);
	}

	/** Clicks the shown view whose text is exactly this, once the screen has been laid out. */
	private static void clickText(View root, String text) {
		// Lets pending layout and load callbacks run, so the rows that the last click produced are
		// in the view tree.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View v = find(root, text);
		if (v == null)
			throw new AssertionError("no view shows " + text);
		// the tap target: the view itself, else a sibling that takes taps, else the same one level up
		View target = null;
		// Climbs one parent at a time. At each level, the view itself wins if it has a click
		// listener; otherwise the last sibling with a listener is taken, since the sibling loop
		// does not stop at the first match.
		for (View at = v; target == null && at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
			if (at.hasOnClickListeners())
				target = at;
			else if (at.getParent() instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) at.getParent()).getChildCount(); i++)
					if (((ViewGroup) at.getParent()).getChildAt(i).hasOnClickListeners())
						target = ((ViewGroup) at.getParent()).getChildAt(i);
		}
		target.performClick();
	}

	private static View find(View v, String text) {
		// A view that is not VISIBLE is skipped together with all its children, so a hidden row
		// with the same text is never matched.
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		// The search goes depth first in child order, and the first match found is returned.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}
}
