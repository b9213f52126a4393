/*
 * Drives another user's diary screen, AlbumDynamic, against dynamics made on the test server.
 * openDiary opens it through the profile's diary button and waits for the loading dialog to close,
 * so the first page is already in the adapter. Row views are built fresh with adapter.getView to
 * read current counts. A like tap changes the count before the server replies and then reaches the
 * server's praise list; a photo tap raises the view count and opens PhotoDetail.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/** Browse another user's dynamics, like them and open their photos. */
public class AlbumDynamicTest extends OtherUserTest {

	/** The diary of this user as their profile's "enter diary" button opens it, once the first page is in. */
	static AlbumDynamic openDiary(ZuzuServer.User u) {
		BuinessVerfiDetailActivity profile = openProfile(u);
		profile.findViewById(R.id.btn_enter_daliy).performClick();
		Intent open = shadowOf(profile).getNextStartedActivity();
		AlbumDynamic diary = Robolectric.buildActivity(AlbumDynamic.class, open).setup().get();
		// Taken right after setup, so this is the loading dialog the diary opened.
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil(() -> !loading.isShowing());
		return diary;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void likesShowAtOnceAndReachTheServerAndAPhotoTapCountsAView() {
		ZuzuServer.User lin = server.createUser("13900000341", "secret1", "阿琳");
		ZuzuServer.User fan = server.createUser("13900000342", "secret1", "小周");
		String a = server.baseUrl() + "/static/sea1.png", b = server.baseUrl() + "/static/sea2.png";
		ZuzuServer.Dynamic beach = dynamic(lin, "海边", a + "," + b);
		ZuzuServer.Dynamic words = dynamic(lin, "今天很开心", "");
		words.praise.add(fan.id);
		ZuzuServer.User me = signIn("13900000340", "我");

		AlbumDynamic diary = openDiary(lin);
		ListView list = diary.findViewById(R.id.albundynamic_view_lv);
		assertEquals(2, diary.adapter.getCount());
		// The dynamic made last comes first, as row 0.
		View newest = diary.adapter.getView(0, null, list), older = diary.adapter.getView(1, null, list);
		assertEquals("今天很开心", text(newest, R.id.content_dynamic_item_desc));
		assertEquals("1", text(newest, R.id.item_zan_num));
		// A dynamic with an empty photo string hides its photo grid.
		assertEquals(View.GONE, newest.findViewById(R.id.content_dynamic_item_gv_photo).getVisibility());

		older.findViewById(R.id.item_zan_icon).performClick();
		// The count is read from a new row view before waiting, so it shows the change made on the
		// tap before the server answers.
		assertEquals("1", text(diary.adapter.getView(1, null, list), R.id.item_zan_num)); // before the reply
		waitUntil(() -> beach.praise.contains(me.id));
		// A second tap on the same dynamic takes the like back; it comes after the server has
		// recorded the first like.
		diary.adapter.getView(1, null, list).findViewById(R.id.item_zan_icon).performClick();
		assertEquals("0", text(diary.adapter.getView(1, null, list), R.id.item_zan_num));
		waitUntil(() -> beach.praise.isEmpty());

		GridView photos = older.findViewById(R.id.content_dynamic_item_gv_photo);
		assertEquals(2, photos.getAdapter().getCount());
		// The second photo is tapped, so the viewer gets index 1.
		photos.performItemClick(null, 1, 1);
		// The view count shown rises at once; the server's readCount follows.
		assertEquals("1", text(diary.adapter.getView(1, null, list), R.id.item_guanzhu_num));
		waitUntil(() -> beach.readCount == 1);
		Intent viewer = shadowOf(diary).getNextStartedActivity();
		assertEquals(PhotoDetail.class.getName(), viewer.getComponent().getClassName());
		// The urls extra is the photo list joined with commas, with a trailing comma.
		assertEquals(a + "," + b + ",", viewer.getStringExtra("urls"));
		assertEquals(1, viewer.getIntExtra("currNum", -1));
		assertEquals("海边", viewer.getStringExtra("desc"));
	}

	@Test
	public void anEmptyDiaryShowsItsNoticeAndLoadMoreAppendsTheNextPage() {
		ZuzuServer.User quiet = server.createUser("13900000343", "secret1", "安静");
		ZuzuServer.User busy = server.createUser("13900000344", "secret1", "话痨");
		for (int i = 1; i <= 12; i++)
			dynamic(busy, "第" + i + "条", null);
		signIn("13900000345", "我");

		AlbumDynamic empty = openDiary(quiet);
		// With no dynamics, the notice is shown and the list layout is hidden.
		assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
		assertEquals(View.GONE, empty.refreshLayout.getVisibility());

		AlbumDynamic full = openDiary(busy);
		assertEquals(10, full.adapter.getCount());
		// Page 2 is requested directly, as the load-more callback does.
		full.loadAlbums(2); // what the pull-up gesture starts
		waitUntil(() -> full.adapter.getCount() == 12);
		// Row 11 holds the oldest dynamic: pages run newest first, ten to a page.
		assertEquals("第1条", full.dynamics.get(11).getDyname());
		assertEquals(View.VISIBLE, full.refreshLayout.getVisibility());
		assertEquals(View.GONE, full.emptyText.getVisibility());
	}
}
