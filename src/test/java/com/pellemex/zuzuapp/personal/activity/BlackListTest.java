/*
 * Puts a user on my blacklist directly on the server and loads it into AppDataCache. It then
 * removes the user through BlackListActivity's long-press dialog and checks the server entry, the
 * cache and the empty-list view.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** My blacklist, and taking someone off it. */
public class BlackListTest extends AppTest {

	@Test
	public void removingSomeoneFromTheBlacklistUpdatesServerAndCache() {
		ZuzuServer.User me = logIn("13900000070", "我");
		ZuzuServer.User pest = server.createUser("13900000170", "secret1", "烦人");
		me.blacks.add(pest.id);
		// The load finishes asynchronously, hence the wait on isBlacklisted before the screen is
		// opened.
		AppDataCache.loadBlacklist(); // as at login, now that the server has the entry
		waitUntil(() -> AppDataCache.isBlacklisted(pest.id + ""));

		BlackListActivity screen = ContactsTest.openFromContacts(R.id.item_black_contactlist, BlackListActivity.class);
		ListView list = screen.findViewById(R.id.lv_skill);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("烦人", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

		// The long-click listener is called directly with the row built above, at position 0.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
		android.app.Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("是否移除黑名单",
				((TextView) confirm.findViewById(R.id.dialog_normal_text_content)).getText().toString());
		confirm.findViewById(R.id.dialog_normal_confirm).performClick();

		waitUntil(() -> "移出黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(me.blacks.isEmpty());
		// Removal also clears the cached entry, not only the server's list.
		assertFalse(AppDataCache.isBlacklisted(pest.id + ""));
		waitUntil(() -> list.getAdapter().getCount() == 0);
		// With no rows left, the screen shows the iv_lahei image and hides the list.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_lahei).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}
}
