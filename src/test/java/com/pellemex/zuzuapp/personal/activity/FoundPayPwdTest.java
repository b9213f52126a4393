/*
 * Checks that a pay-password reset request needs both ID photos and, once both are picked, uploads
 * them and records the request on the test server. pickFromAlbum stands in for the album app: it
 * taps a photo slot, picks the album entry in the chooser dialog, checks the GET_CONTENT request
 * and feeds a file Uri back as an OK result. photo writes the bytes a test needs into the app's
 * cache directory.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Asking for a pay-password reset with a photo of the ID and one holding it. */
public class FoundPayPwdTest extends AppTest {

	/** Taps a photo slot, chooses the album and picks this file there. */
	private static void pickFromAlbum(FoundPayPwdIDcardVierfiyActivity screen, int slot, File photo) {
		screen.findViewById(slot).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// receiveResult finds the pending request by the intent that was started, so the original
		// pick intent must be passed back for the screen to match the result to its slot.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
	}

	private static File photo(String name, byte[] bytes) throws Exception {
		// Each call writes a file of the given name, so distinct names keep the two photos apart.
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(f.toPath(), bytes);
		return f;
	}

	@Test
	public void bothIdPhotosAreRequiredAndSentFromPaySettings() throws Exception {
		ZuzuServer.User me = logIn("13900000095", "找回");
		PaySetting settings = Robolectric.buildActivity(PaySetting.class).setup().get();
		settings.findViewById(R.id.rl_forget_paypwd).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(FoundPayPwdIDcardVierfiyActivity.class.getName(), next.getComponent().getClassName());
		FoundPayPwdIDcardVierfiyActivity screen = Robolectric.buildActivity(FoundPayPwdIDcardVierfiyActivity.class, next)
				.setup().get();

		// With no photo the front-photo prompt appears; with only the front photo the handheld
		// prompt follows, so the two checks run in that order.
		screen.findViewById(R.id.tv_btn_edit).performClick();
		assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
		File front = photo("front.jpg", new byte[] { 1, 2, 3 });
		pickFromAlbum(screen, R.id.iv_card1, front);
		screen.findViewById(R.id.tv_btn_edit).performClick();
		assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
		pickFromAlbum(screen, R.id.iv_card2, photo("hand.jpg", new byte[] { 4, 5 }));

		screen.findViewById(R.id.tv_btn_edit).performClick();
		waitUntil(screen::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, me.payPwdRequests.size());
		// Element 0 of the recorded request holds the ID-card URL. Stripping server.baseUrl()
		// leaves the path under which server.object finds the upload, whose bytes must be the
		// front photo's 1, 2, 3.
		String idCardUrl = me.payPwdRequests.get(0)[0];
		assertTrue(idCardUrl, idCardUrl.startsWith(server.baseUrl()));
		assertArrayEquals(new byte[] { 1, 2, 3 }, server.object(idCardUrl.substring(server.baseUrl().length())).data);
	}
}
