/*
 * Checks for an app update from the settings list, confirms the offered version, runs
 * UpdateService by hand and checks the install hand-off. Before each test the installed package
 * gets a known signature. The downloaded archive is then reported as signed the same or
 * differently, which decides between launching the installer and deleting the file. A configured
 * failure on /version/check covers the no-update path, and failures are cleared after each test.
 */
package com.pellemex.zuzuapp.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.personal.activity.SettingActivity;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings → "检查更新" offers the newer version; confirmed, UpdateService downloads and installs it. */
public class UpdateTest extends AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void phoneWithStorage() {
		// External storage is marked mounted, and the installed package's signatures are replaced
		// so a test can match or mismatch them.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("0a0b0c") };
	}

	@After
	public void serverAnswersAgain() {
		// Clears configured failures so the next test's server answers normally.
		server.failures.clear();
	}

	/** Taps "检查更新" in the settings; returns the settings screen. */
	private static SettingActivity checkForUpdate() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView rows = settings.findViewById(R.id.setting_lv);
		// Row 2 of the settings list must be the update-check row before it is clicked.
		assertEquals("检查更新", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.setting_item_text_title)).getText().toString());
		rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
		return settings;
	}

	/** Confirms the offered update and runs the download service that the settings screen starts. */
	private UpdateService confirmAndDownload(SettingActivity settings, String archiveSignature) {
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("1. 修复已知问题\n2. 优化使用体验",
				((TextView) offer.findViewById(R.id.dialog_normal_text_content)).getText().toString());
		offer.findViewById(R.id.dialog_normal_confirm).performClick();
		// Confirming starts UpdateService, whose start intent must carry the APK's download path
		// on the server.
		waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(server.baseUrl() + "/files/app/zuzuapp.apk", start.getStringExtra("downloadPath"));

		// create() alone does not deliver the start intent, so onStartCommand is called directly
		// with it.
		ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create();
		service.get().onStartCommand(start, 0, 1);
		// what the package parser reads from the downloaded archive (set before the download's callback can run)
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = new Signature[] { new Signature(archiveSignature) };
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(service.get().apkPath, archive);
		// The service is done when it stops itself; by then its progress notification, id 1, must
		// be gone.
		waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull("the progress notification is gone", shadowOf(nm).getNotification(1));
		return service.get();
	}

	@Test
	public void theNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
		UpdateService service = confirmAndDownload(checkForUpdate(), "0a0b0c");

		// A matching signature leads to an ACTION_VIEW intent for the downloaded file with the
		// package-archive type, and the file matches the server's bytes fetched directly.
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(new File(service.apkPath)), install.getData());
		assertArrayEquals(new URL(server.baseUrl() + "/files/app/zuzuapp.apk").openStream().readAllBytes(),
				Files.readAllBytes(new File(service.apkPath).toPath()));
	}

	@Test
	public void aPackageSignedBySomeoneElseIsDeletedNotInstalled() {
		UpdateService service = confirmAndDownload(checkForUpdate(), "ffeedd");

		// A different signature leaves no file at apkPath and starts no activity.
		assertFalse(new File(service.apkPath).exists());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void withoutAVersionFromTheServerItSaysTheAppIsUpToDate() {
		// A failed version check shows the up-to-date toast, no offer dialog and no download
		// service.
		server.failures.put("/version/check", "服务器维护中");
		checkForUpdate();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(app).getNextStartedService());
	}
}
