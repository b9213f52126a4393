/*
 * Drives the photo album and the post-a-dynamic screen through Robolectric against the in-process
 * ZuzuServer, checking both the screens and the dynamics the server stores. Helpers write photo
 * files, answer the album's own multi-picker with a comma-joined path list, and open the album
 * only once its loading dialog is hidden. Posting runs from the album to AddDynamic. AddDynamic's
 * result then has to be handed back to the album by hand before the album's list reloads. Each
 * test logs in with its own phone number, so filtering the server's dynamics by user id sees only
 * that test's data.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** My photo album (dynamics): posting a new dynamic and deleting one. */
public class PhotoAlbumTest extends AppTest {

	/** The right-hand button of a title bar (TopView: back, title, operator). */
	private static void tapOperator(Activity screen, int topView) {
		((ViewGroup) screen.findViewById(topView)).getChildAt(2).performClick();
	}

	/**
	 * Writes the given bytes to a file in the app's cache directory and returns it; distinct
	 * contents per file let a test tell the uploaded objects apart on the server.
	 */
	private static File photo(String name, byte[] bytes) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(f.toPath(), bytes);
		return f;
	}

	/** The empty photo grid offers camera or album; the album is the app's own multi-picker, answered here. */
	private static void pickPhotos(AddDynamic add, File... photos) {
		((GridView) add.findViewById(R.id.adddynamic_gv_photo)).performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album).performClick();
		// The album choice must start SelectImageTest for a result with a nine-photo limit; the
		// same request intent is used to answer it.
		ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(SelectImageTest.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(9, pick.intent.getIntExtra("num_max", 0));
		// Every path is followed by a comma, so two photos give "p1,p2," with a trailing
		// separator.
		StringBuilder paths = new StringBuilder();
		for (File p : photos)
			paths.append(p.getPath()).append(',');
		shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("paths", paths.toString()));
	}

	private static PhotoIbumAcitivity openAlbum() {
		PhotoIbumAcitivity album = Robolectric.buildActivity(PhotoIbumAcitivity.class).setup().get();
		// Read straight after setup, so the latest dialog is the one the album shows at start; the
		// method returns only once that dialog is hidden.
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil(() -> !loading.isShowing());
		return album;
	}

	@Test
	public void aDynamicWithTwoPhotosIsPostedAndShowsInTheAlbum() throws Exception {
		ZuzuServer.User me = logIn("13900000065", "相册");
		PhotoIbumAcitivity album = openAlbum();
		// The empty-album text is visible before anything is posted, gone once a dynamic is
		// listed, and back after the last one is deleted.
		assertEquals(View.VISIBLE, album.findViewById(R.id.myalbum_view_text).getVisibility());

		tapOperator(album, R.id.myalbum_topview);
		// The title bar's right button starts AddDynamic for a result; this intent is kept so the
		// result can be delivered back to the album at the end.
		ShadowActivity.IntentForResult toAdd = shadowOf(album).getNextStartedActivityForResult();
		assertEquals(AddDynamic.class.getName(), toAdd.intent.getComponent().getClassName());
		AddDynamic add = Robolectric.buildActivity(AddDynamic.class, toAdd.intent).setup().get();
		((EditText) add.findViewById(R.id.adddynamic_edit_desc)).setText("周末去爬山");

		pickPhotos(add, photo("hill1.jpg", new byte[] { 11, 12, 13 }), photo("hill2.jpg", new byte[] { 21, 22 }));

		tapOperator(add, R.id.adddynamic_topview);
		// Publishing is asynchronous, so the test waits for the screen to finish before reading
		// the toast and the server.
		waitUntil(add::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// Only this user's dynamics are counted, and exactly one must exist after a single post.
		List<ZuzuServer.Dynamic> mine = server.dynamics.values().stream().filter(d -> d.userId == me.id).collect(Collectors.toList());
		assertEquals(1, mine.size());
		ZuzuServer.Dynamic posted = mine.get(0);
		assertEquals("周末去爬山", posted.dyname);
		// each photo is stored once: two different files behind the two URLs
		String[] urls = posted.images.split(",");
		assertEquals(2, urls.length);
		// Server object keys are the URL minus the server's base URL; collecting contents as
		// Arrays.toString strings in a set ignores the order of the two URLs.
		Set<String> contents = new HashSet<>();
		for (String url : urls)
			contents.add(Arrays.toString(server.object(url.substring(server.baseUrl().length())).data));
		assertEquals(new HashSet<>(Arrays.asList("[11, 12, 13]", "[21, 22]")), contents);

		// back in the album, the result reloads the list
		assertTrue(shadowOf(add).getResultIntent().getBooleanExtra("isUpdate", false));
		// The album gets AddDynamic's result only through this explicit receiveResult, paired with
		// the request intent kept earlier.
		shadowOf(album).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		ListView list = album.findViewById(R.id.myalbum_view_lv);
		// The reload is asynchronous, so the test waits for the single row before building its
		// view with the ListView as parent.
		waitUntil(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("周末去爬山", ((TextView) row.findViewById(R.id.albumdynamic_item_desc)).getText().toString());
		assertEquals(View.GONE, album.findViewById(R.id.myalbum_view_text).getVisibility());
	}

	@Test
	public void anEmptyOrTooLongTextPostIsRefused() {
		ZuzuServer.User me = logIn("13900000165", "空");
		// Built without an intent and with nothing typed or picked, so submitting must be refused
		// with the add-content toast.
		AddDynamic add = Robolectric.buildActivity(AddDynamic.class).setup().get();
		tapOperator(add, R.id.adddynamic_topview);
		assertEquals("请添加发布内容", ShadowToast.getTextOfLatestToast());

		// 151 characters is one past the 150 named in the toast, so the boundary is tested from
		// above.
		char[] text = new char[151];
		Arrays.fill(text, '字');
		((EditText) add.findViewById(R.id.adddynamic_edit_desc)).setText(new String(text));
		tapOperator(add, R.id.adddynamic_topview);
		assertEquals("不能超过150字", ShadowToast.getTextOfLatestToast());
		// Running the main looper's queued work before the checks ensures no delayed submission
		// happened after the toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(add.isFinishing());
		assertTrue(server.dynamics.values().stream().noneMatch(d -> d.userId == me.id));
	}

	@Test
	public void withPhotosTheTextMayHaveAtMost120Characters() throws Exception {
		ZuzuServer.User me = logIn("13900000365", "长文");
		AddDynamic add = Robolectric.buildActivity(AddDynamic.class).setup().get();
		// With one photo picked, 121 characters (one over 120) is refused, yet the toast still
		// names 150, so the limit is set by the count and not the wording.
		char[] text = new char[121];
		Arrays.fill(text, '字');
		((EditText) add.findViewById(R.id.adddynamic_edit_desc)).setText(new String(text));
		pickPhotos(add, photo("long.jpg", new byte[] { 5 }));
		tapOperator(add, R.id.adddynamic_topview);
		// The toast is awaited rather than read at once; nothing is posted and the screen stays
		// open.
		waitUntil(() -> "不能超过150字".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(add.isFinishing());
		assertTrue(server.dynamics.values().stream().noneMatch(d -> d.userId == me.id));
	}

	@Test
	public void deletingADynamicRemovesItOnTheServerAndFromTheList() {
		ZuzuServer.User me = logIn("13900000265", "删");
		// Seeds a dynamic straight into the server's map under id 9001 with no images, so the
		// album's first load shows it as the only row.
		ZuzuServer.Dynamic old = new ZuzuServer.Dynamic();
		old.id = 9001;
		old.userId = me.id;
		old.dyname = "旧动态";
		old.images = "";
		server.dynamics.put(old.id, old);

		PhotoIbumAcitivity album = openAlbum();
		ListView list = album.findViewById(R.id.myalbum_view_lv);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		// Deletion is driven from the delete button in a row view built by the adapter; the server
		// flag, the emptied adapter and the empty-album text are checked once the success toast
		// appears.
		list.getAdapter().getView(0, null, list).findViewById(R.id.album_del).performClick();

		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(old.deleted);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, album.findViewById(R.id.myalbum_view_text).getVisibility());
	}
}
