/*
 * Checks the favourite-skills list. A lease owned by another user, with the logged-in user in its
 * favorites, is put straight into the server's lease map; the screen must list it once and open
 * its owner's detail page.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;

import zuzuserver.ZuzuServer;

/** The skills I marked as interesting. */
public class InterestSkillTest extends AppTest {

	@Test
	public void myFavouriteSkillsAreListedAndOpenTheirOwner() {
		ZuzuServer.User me = logIn("13900000069", "收藏家");
		ZuzuServer.User painter = server.createUser("13900000169", "secret1", "画家");
		ZuzuServer.Lease lease = new ZuzuServer.Lease();
		lease.id = 8801;
		lease.userId = painter.id;
		lease.skill = "油画";
		// Adding my id to favorites is what makes this lease one of mine to list.
		lease.favorites.add(me.id);
		server.leases.put(lease.id, lease);

		InterstSkillActivity skills = ContactsTest.openFromContacts(R.id.item_skill, InterstSkillActivity.class);
		ListView list = skills.findViewById(R.id.lv_skill);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("画家", ContactsTest.name(list, 0));
		assertEquals("技能:油画", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_sall_skill))
				.getText().toString());

		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(skills).getNextStartedActivity();
		assertEquals(BuinessVerfiDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail screen gets the owner's user id, not the lease id 8801, together with the
		// owner's person chat id.
		assertEquals(painter.id, next.getIntExtra("id", -1));
		assertEquals(painter.personChatId, next.getStringExtra("chatId"));
	}
}
