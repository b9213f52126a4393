/*
 * Tests the full-screen photo viewer. A dynamic with two photo URLs is opened from the diary, a
 * photo is tapped, and the viewer is built from the intent the diary started. The counter follows
 * the pager. The download button saves the shown photo under external storage, reports the path in
 * a toast and broadcasts a media scan. A URL the server does not have ends in a failure toast.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The full-screen photo viewer and "save to phone". */
public class PhotoDetailTest extends OtherUserTest {

	@Test
	public void aDiaryPhotoOpensInTheViewerAndTheShownOneIsSavedAndScanned() throws Exception {
		ZuzuServer.User lin = server.createUser("13900000351", "secret1", "阿琳");
		String a = server.baseUrl() + "/static/hill1.png", b = server.baseUrl() + "/static/hill2.png";
		// The dynamic's images field is the URLs joined by commas.
		dynamic(lin, "爬山", a + "," + b);
		signIn("13900000350", "我");

		AlbumDynamic diary = AlbumDynamicTest.openDiary(lin);
		ListView list = diary.findViewById(R.id.albundynamic_view_lv);
		((GridView) diary.adapter.getView(0, null, list).findViewById(R.id.content_dynamic_item_gv_photo)).performItemClick(null, 1, 1);
		Intent open = shadowOf(diary).getNextStartedActivity();
		PhotoDetail viewer = Robolectric.buildActivity(PhotoDetail.class, open).setup().get();
		TextView counter = viewer.findViewById(R.id.photodetail_text_num);
		assertEquals("(2/2)", counter.getText().toString());
		assertEquals("爬山", ((TextView) viewer.findViewById(R.id.photodetail_text_dynamic)).getText().toString());
		((ViewPager) viewer.findViewById(R.id.photodetail_vp)).setCurrentItem(0); // swipe back
		// The counter follows the pager's current page.
		assertEquals("(1/2)", counter.getText().toString());

		viewer.findViewById(R.id.photodetail_img_download).performClick();
		assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
		waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("文件保存至"));
		// The saved path is whatever follows the toast's prefix.
		File saved = new File(ShadowToast.getTextOfLatestToast().substring("文件保存至".length()));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "zuzu/images"), saved.getParentFile());
		// The file name is IMG_, then 14 digits, then .jpg.
		assertTrue(saved.getName().matches("IMG_\\d{14}\\.jpg"));
		// The saved bytes must equal a fresh download of photo a, the one shown after swiping
		// back.
		try (InputStream in = new URL(a).openStream()) {
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
		}
		// The scan broadcast is sent after the file is saved, so the test waits for it and then
		// takes the latest broadcast.
		waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent scan = sent.get(sent.size() - 1);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
	}

	@Test
	public void aPictureTheServerDoesNotHaveIsReportedAsFailed() {
		signIn("13900000352", "我");
		PhotoDetail viewer = Robolectric.buildActivity(PhotoDetail.class,
				new Intent().putExtra("urls", server.baseUrl() + "/files/photo/gone.jpg,").putExtra("desc", "")).setup().get();
		assertEquals("(1/1)", ((TextView) viewer.findViewById(R.id.photodetail_text_num)).getText().toString());
		viewer.findViewById(R.id.photodetail_img_download).performClick();
		waitUntil(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
