/*
 * Covers the contacts hub and the two lists it opens, the people the user follows and the user's
 * fans, against the test server. openFromContacts clicks a hub row, checks which screen the
 * resulting intent targets, builds that screen from the same intent and waits for its loading
 * dialog to close; name reads a row's name from a freshly inflated row view. Each test seeds
 * follow relations directly on the server's user objects, then acts through the list and checks
 * both the rows and those relations afterwards.
 */
package com.pellemex.zuzuapp.personal.activity;

import static com.pellemex.zuzuapp.common.view.PullToRefreshLayoutTest.move;
import static com.pellemex.zuzuapp.common.view.PullToRefreshLayoutTest.press;
import static com.pellemex.zuzuapp.common.view.PullToRefreshLayoutTest.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;
import com.pellemex.zuzuapp.personal.domain.InterstBean;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/** The contacts hub, the people I follow and my fans. */
public class ContactsTest extends AppTest {

	/** Taps a row of the contacts hub and builds the screen it opens, waiting for its first load. */
	static <T extends Activity> T openFromContacts(int row, Class<T> screen) {
		// row is a view id in the hub's layout, not a list position.
		ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class).setup().get();
		contacts.findViewById(row).performClick();
		Intent next = shadowOf(contacts).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T opened = Robolectric.buildActivity(screen, next).setup().get();
		// Taken right after setup, this relies on the opened screen having shown a loading dialog
		// during setup, so that it is the latest dialog.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil(() -> !loading.isShowing());
		return opened;
	}

	static String name(ListView list, int position) {
		// A null convertView makes the adapter inflate a new row, so the text read is what the
		// adapter binds for that position.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
	}

	@Test
	public void unfollowingFromMyFollowsRemovesTheRowAndTheFollow() {
		ZuzuServer.User me = logIn("13900000068", "粉丝甲");
		ZuzuServer.User star = server.createUser("13900000168", "secret1", "明星");
		// The follow is seeded by adding the star's id to my follow set on the server before the
		// screen loads.
		me.follows.add(star.id);

		MyCareAvtivity follows = openFromContacts(R.id.item_care, MyCareAvtivity.class);
		ListView list = follows.findViewById(R.id.lv_skill);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("明星", name(list, 0));
		// a tap opens that user's profile
		list.performItemClick(null, 0, 0);
		Intent profile = shadowOf(follows).getNextStartedActivity();
		assertEquals(BuinessVerfiDetailActivity.class.getName(), profile.getComponent().getClassName());
		// The default of -1 makes the check fail if the profile intent lacks the id extra.
		assertEquals(star.id, profile.getIntExtra("id", -1));

		// The long-click listener is called directly, and the confirm button of the dialog it
		// shows performs the unfollow; the wait ends once the row is gone.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_confirm).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 0);
		assertTrue(me.follows.isEmpty());
	}

	@Test
	public void aRefreshOfMyFollowsThatFailsEndsThePull() {
		ZuzuServer.User me = logIn("13900000468", "粉丝乙");
		me.follows.add(server.createUser("13900000568", "secret1", "歌手").id);
		MyCareAvtivity follows = openFromContacts(R.id.item_care, MyCareAvtivity.class);
		withoutNetwork(() -> {
			// A pull of 300 pixels, pressed at y 40 and released at 340, is made while the network
			// is off, so the refresh request fails and the layout must show its failure text.
			press(follows.refreshLayout, 40);
			move(follows.refreshLayout, 40, 340);
			release(follows.refreshLayout, 340);
		});
		assertNotNull(viewWithText(follows.refreshLayout, "刷新失败"));
	}

	@Test
	public void followingAFanBackFromMyFans() {
		ZuzuServer.User me = logIn("13900000268", "被关注");
		ZuzuServer.User fan = server.createUser("13900000368", "secret1", "小粉");
		fan.follows.add(me.id);

		MyFansActivity fans = openFromContacts(R.id.item_fans, MyFansActivity.class);
		ListView list = fans.findViewById(R.id.lv_skill);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("小粉", name(list, 0));
		assertEquals(0, ((InterstBean) list.getAdapter().getItem(0)).getAttent());

		View followIcon = list.getAdapter().getView(0, null, list).findViewById(R.id.iv_care);
		assertEquals(View.VISIBLE, followIcon.getVisibility());
		followIcon.performClick();
		waitUntil(() -> ((InterstBean) list.getAdapter().getItem(0)).getAttent() == 1);
		assertTrue(me.follows.contains(fan.id));
	}
}
