/*
 * Tests the Personal tab of the main screen: what it shows about the logged-in user, the avatar
 * upload, the guest case, the row entries, and how results from the profile screen act on the
 * tabs. openPersonalTab switches tabs and then idles the main looper, so the fragment transaction
 * has run before any view is looked up.
 */
package com.pellemex.zuzuapp.main.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.personal.activity.ContactListActivity;
import com.pellemex.zuzuapp.personal.activity.MyPersonlPrwInfo;
import com.pellemex.zuzuapp.personal.activity.PhotoIbumAcitivity;
import com.pellemex.zuzuapp.personal.activity.SettingActivity;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/** The Personal tab, my overview and changing my avatar. */
public class PersonalOverviewTest extends AppTest {

	private static MainActivity openPersonalTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_table_personal).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void theOverviewShowsMeAndANewAvatarIsUploaded() throws Exception {
		ZuzuServer.User me = logIn("13900000062", "头像君");
		MainActivity main = openPersonalTab();
		assertEquals("头像君", ((TextView) main.findViewById(R.id.personal_tv_nickname)).getText().toString());
		// The number shown is the user id plus 100000, so a user with id 7 reads 100007.
		assertEquals("租租号:" + (100000 + me.id), ((TextView) main.findViewById(R.id.personal_tv_rentno)).getText().toString());

		main.findViewById(R.id.iv_headimg).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The picked photo is written to the app's cache directory. It is returned to the main
		// screen by hand as a file Uri, because Robolectric runs no album app.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
		Files.write(photo.toPath(), new byte[] { 7, 8, 9 });
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		// Waits until the server record and the app's logged-in user hold the same new head photo
		// URL under /files/head/. At that point both the upload and the local update have
		// finished.
		waitUntil(() -> me.headPhotoUrl.contains("/files/head/")
				&& me.headPhotoUrl.equals(GlobalApplication.getInstance().getLoginUser().getHeadPhotoUrl()));
		// Stripping the base URL leaves the object path under which the server stored the uploaded
		// bytes.
		assertArrayEquals(new byte[] { 7, 8, 9 }, server.object(me.headPhotoUrl.substring(server.baseUrl().length())).data);
	}

	@Test
	public void withoutLoginThePersonalTabAsksToLogIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Cleared so that the next started activity read below is the one caused by the tab click.
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(R.id.main_table_personal).performClick();
		ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(PhoneLoginActivity.class.getName(), next.intent.getComponent().getClassName());
		// The login request replaces the tab switch, and no personal fragment is ever added.
		assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PersonalFragment));
	}

	@Test
	public void anyResultFromMyProfileSwitchesToTheRentTab() {
		logIn("13900000162", "回来");
		MainActivity main = openPersonalTab();
		main.findViewById(R.id.rl_head_layout).performClick();
		ShadowActivity.IntentForResult profile = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MyPersonlPrwInfo.class.getName(), profile.intent.getComponent().getClassName());

		// An OK result with an empty intent is enough. The main screen moves to the rent tab and
		// hides the personal one.
		shadowOf(main).receiveResult(profile.intent, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		Fragment rent = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RentFragment)
				.findFirst().get();
		assertTrue(rent.isVisible());
		assertTrue(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PersonalFragment)
				.allMatch(Fragment::isHidden));
	}

	@Test
	public void theRowsOpenTheirScreens() {
		logIn("13900000262", "入口");
		MainActivity main = openPersonalTab();
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(R.id.item_personlItemView_photo_album).performClick();
		assertEquals(PhotoIbumAcitivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.item_personlItemView_contactlist).performClick();
		assertEquals(ContactListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.item_personlItemView_setting).performClick();
		// Settings is started for a result, unlike the album and contact rows, so it is read from
		// the for-result queue.
		ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
	}

	@Test
	public void anApprovedVerificationShowsOnceTheProfileHasLoadedIt() {
		ZuzuServer.User me = logIn("13900000362", "认证");
		ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainScreen.get();
		main.findViewById(R.id.main_table_personal).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TextView state = main.findViewById(R.id.tv_personal_realname);
		// Checked before the approval, so the later change can only come from the reload.
		assertNotEquals("已认证", state.getText().toString());

		me.type = 2; // the review of the ID photos was approved
		main.findViewById(R.id.rl_head_layout).performClick();
		ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
		// Building the profile screen makes it fetch the user from the server. The wait below ends
		// once the app's stored login user carries type 2.
		MyPersonlPrwInfo profile = Robolectric.buildActivity(MyPersonlPrwInfo.class, open.intent).setup().get();
		waitUntil(() -> GlobalApplication.getInstance().getLoginUser().getType() == 2);
		profile.finish();
		// The tab shows the new state only after the main screen is paused and resumed with the
		// profile closed. The looper is then idled so queued updates run.
		mainScreen.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已认证", state.getText().toString());
	}
}
