/*
 * Fills the app's cache and temp folders on mounted external storage, then checks the size
 * SettingActivity shows in its row at position 4. It clears the folders from that row and waits
 * for the new size.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** The settings row "清除缓存" shows the cache size and clears the app's folders. */
public class ClearCacheTest extends AppTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the settings screen sizes its folders there
	}

	/**
	 * Reads a settings row's content text from a freshly built row view, so each call sees the
	 * adapter's current value.
	 */
	private static String rowContent(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.setting_item_text_content))
				.getText().toString();
	}

	@Test
	public void clearingTheCacheEmptiesTheAppFoldersAndShowsTheNewSize() throws Exception {
		File cache = new File(Environment.getExternalStorageDirectory(), "zuzu/cache");
		File temp = new File(Environment.getExternalStorageDirectory(), "zuzu/temp");
		cache.mkdirs();
		temp.mkdirs();
		Files.write(new File(cache, "a.dat").toPath(), new byte[2048]);
		Files.write(new File(temp, "b.jpg").toPath(), new byte[1024]);

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = settings.findViewById(R.id.setting_lv);
		assertEquals("清除缓存", ((TextView) list.getAdapter().getView(4, null, list)
				.findViewById(R.id.setting_item_text_title)).getText().toString());
		// 2048 bytes plus 1024 bytes make 3072, shown as "3.0K".
		assertEquals("3.0K", rowContent(list, 4));

		list.performItemClick(null, 4, 4);
		// The clearing finishes later, so each poll advances the main looper by 200 ms before
		// reading the row again.
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return "0K".equals(rowContent(list, 4));
		});
		// The folders themselves stay; only their files are gone.
		assertEquals(0, cache.listFiles().length);
		assertEquals(0, temp.listFiles().length);
	}
}
