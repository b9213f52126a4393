/*
 * Walks the profile wizard from the avatar screen to the main screen. The test plays the album and
 * crop apps by answering their started intents with files it writes to Robolectric's external
 * storage. The helper next reads the intent the current screen started and builds that screen, so
 * each step's click must come before next is called. Upload is checked by comparing the server's
 * stored bytes with the cropped file. A second test checks how MyHeight turns a scroll offset into
 * a height at ldpi.
 */
package com.pellemex.zuzuapp.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.main.MainActivity;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/**
 * The profile wizard, avatar (album, then crop, then multipart upload) → gender → birthday → height →
 * weight → main screen. Nothing in the app starts its first screen, so the test does.
 */
public class ProfileWizardTest extends AppTest {

	/** The next screen that this one started, created and shown. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Fails at once if the screen started is not the expected type, instead of failing later
		// on a missing view.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void theAvatarIsUploadedAndTheStepsLeadToTheMainScreen() throws Exception {
		// Storage is reported mounted, so the app can use paths under the external storage
		// directory for the picked photo and the crop output.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ZuzuServer.User me = logIn("13800000031", "Fay");
		// Clears the toasts from the login, so the wait below only ends on a toast from the
		// upload.
		ShadowToast.reset();
		PictureNickName picture = Robolectric.buildActivity(PictureNickName.class).setup().get();

		picture.findViewById(R.id.picture_nickname_head).performClick();
		Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.dialog_selectimg_view_album).performClick();
		Intent album = shadowOf(picture).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
		photo.getParentFile().mkdirs();
		// The album file only has to exist; it is the cropped file's bytes that must reach the
		// server.
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		shadowOf(picture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		Intent crop = shadowOf(picture).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		byte[] cropped = "cropped 256x256 head".getBytes(StandardCharsets.UTF_8);
		// Acting as the crop app: the cropped bytes are written to the output Uri the app put in
		// the crop intent.
		Files.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), cropped);
		// No result data is passed; the app reads the output file it asked the crop app to write.
		shadowOf(picture).receiveResult(crop, Activity.RESULT_OK, null);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		assertEquals(me.headPhotoUrl, GlobalApplication.getInstance().getLoginUser().getHeadPhotoUrl());
		// The server keeps uploads by path, so the path of the new head photo URL must hold
		// exactly the cropped bytes.
		assertArrayEquals(cropped, server.object(URI.create(me.headPhotoUrl).getPath()).data);

		picture.findViewById(R.id.picture_nickname_next).performClick();
		MyGender gender = next(picture, MyGender.class);
		gender.findViewById(R.id.iv_mygender_boy).performClick();
		MyBirthday birthday = next(gender, MyBirthday.class);
		assertEquals("男", ((TextView) birthday.findViewById(R.id.mybirthday_sex)).getText().toString());
		birthday.findViewById(R.id.mybirthday_birthday).performClick();
		// Confirming the date dialog without changing it gives its initial date, 1990-01-01.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_datepick_sure).performClick();
		assertEquals("1990-01-01", ((TextView) birthday.findViewById(R.id.mybirthday_birthday)).getText().toString());
		birthday.findViewById(R.id.mybirthday_next).performClick();
		MyHeight height = next(birthday, MyHeight.class);
		height.findViewById(R.id.myheight_next).performClick();
		MyWeight weight = next(height, MyWeight.class);
		// After the boy was picked, the weight screen receives gender 2.
		assertEquals(2, weight.getIntent().getIntExtra("gender", 0));
		weight.findViewById(R.id.myweight_next).performClick();
		assertEquals("点击进入主界面", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), shadowOf(weight).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "ldpi")
	public void theHeightScaleCountsWholeTicksOfAnyImageHeight() {
		MyHeight height = Robolectric.buildActivity(MyHeight.class).setup().get();
		// at ldpi the 2300dp scale is 1725 px high, 7.5 px a tick: 75 px down is 10 ticks
		height.heightScrollView.scrollTo(0, 75);
		// The lift of the finger makes the screen read the scroll offset; the 100 ms idle lets the
		// delayed read run before the text is checked.
		height.onTouch(height.heightScrollView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("215.0", height.heightText.getText().toString());
	}
}
