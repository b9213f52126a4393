/*
 * Walks real-name verification from the level screen. The ID row opens IDCardVerfiActivity, two
 * photos are chosen through the system content picker and uploaded, and submitting puts the user
 * into review. The submit button checks the front photo first and the handheld photo second, and
 * nothing reaches the user record until it is pressed. A second test toggles the special-rights
 * checkbox, checks the server and the cached login user, then reopens the screen to see the stored
 * state.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The verification level screen and real-name (ID card) verification. */
public class VerificationTest extends AppTest {

	/** Taps a photo slot, chooses the album and picks this file there; waits for its upload. */
	private static void pickFromAlbum(IDCardVerfiActivity screen, int slot, int deleteMark, byte[] bytes) throws Exception {
		// The file name is built from the slot's view id, so the two slots write separate files.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id" + slot + ".jpg");
		Files.write(photo.toPath(), bytes);
		screen.findViewById(slot).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		// Unlike the album multi-picker, this slot asks for ACTION_GET_CONTENT and is answered
		// with a file Uri.
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The slot's delete mark turning visible is what the test waits on for the upload to
		// finish.
		waitUntil(() -> screen.findViewById(deleteMark).getVisibility() == View.VISIBLE);
	}

	@Test
	public void idPhotosAreUploadedAndSubmittedForReview() throws Exception {
		ZuzuServer.User me = logIn("13900000067", "实名");
		ActivityController<LevelVerfiActivity> levelScreen = Robolectric.buildActivity(LevelVerfiActivity.class).setup();
		LevelVerfiActivity level = levelScreen.get();
		PersonlItemView idRow = level.findViewById(R.id.item_idcard_verfi);
		// Before any submission the ID row shows the not-reviewed label.
		assertEquals("未审核", idRow.getOperator());
		idRow.performClick();
		Intent next = shadowOf(level).getNextStartedActivity();
		assertEquals(IDCardVerfiActivity.class.getName(), next.getComponent().getClassName());
		IDCardVerfiActivity screen = Robolectric.buildActivity(IDCardVerfiActivity.class, next).setup().get();

		// Submitting with no photos names the front photo; once it is chosen, the same button
		// names the handheld photo.
		screen.findViewById(R.id.tv_btn_edit).performClick();
		assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
		pickFromAlbum(screen, R.id.iv_card1, R.id.iv_delete1, new byte[] { 1, 2, 3 });
		screen.findViewById(R.id.tv_btn_edit).performClick();
		assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
		pickFromAlbum(screen, R.id.iv_card2, R.id.iv_delete2, new byte[] { 4, 5 });
		assertNull("nothing is submitted before the button", me.identitycard);

		screen.findViewById(R.id.tv_btn_edit).performClick();
		waitUntil(screen::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// After submission the user's type is 1, and identitycard and personalphoto point at
		// server objects holding exactly the front and handheld bytes.
		assertEquals(1, me.type);
		assertArrayEquals(new byte[] { 1, 2, 3 }, server.object(me.identitycard.substring(server.baseUrl().length())).data);
		assertArrayEquals(new byte[] { 4, 5 }, server.object(me.personalphoto.substring(server.baseUrl().length())).data);

		// back on the level screen the row shows the review and no longer opens the form
		levelScreen.pause().resume();
		assertEquals("审核中", idRow.getOperator());
		// Cleared so that no earlier start is mistaken for one from the next tap; a null result
		// means the row opens nothing while under review.
		shadowOf(level).clearNextStartedActivities();
		idRow.performClick();
		assertNull(shadowOf(level).getNextStartedActivity());
	}

	@Test
	public void theSpecialRightsChoiceIsStoredAndShownNextTime() {
		ZuzuServer.User me = logIn("13900000167", "特权");
		LevelVerfiActivity level = Robolectric.buildActivity(LevelVerfiActivity.class).setup().get();
		CheckBox rights = level.findViewById(R.id.cb_specil_right);
		// The checkbox starts unchecked; a tap must set v3status to 2 on the server and on
		// GlobalApplication's login user, and a second tap must set it back to 1.
		assertTrue(!rights.isChecked());
		rights.performClick();
		waitUntil(() -> me.v3status == 2 && GlobalApplication.getInstance().getLoginUser().getV3status() == 2);

		// A freshly built level screen shows the checkbox checked, so its state comes from the
		// stored status.
		level = Robolectric.buildActivity(LevelVerfiActivity.class).setup().get();
		rights = level.findViewById(R.id.cb_specil_right);
		assertTrue(rights.isChecked());
		rights.performClick();
		waitUntil(() -> me.v3status == 1 && GlobalApplication.getInstance().getLoginUser().getV3status() == 1);
	}
}
