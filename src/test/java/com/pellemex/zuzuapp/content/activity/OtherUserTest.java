/*
 * Shared base for tests about other users. Static helpers write leases, comments and dynamics
 * straight into the server's store, and others open the listing or profile screen and wait for its
 * load. Every store write holds the server's lock. New ids are 9000 plus the current size of that
 * store, so they grow with each insert.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/**
 * Base of the tests that look at other users: their listings, reviews and dynamics are
 * put straight into the replacement server's store.
 */
public abstract class OtherUserTest extends AppTest {

	/** The server lives as long as the test class: refusals a test asked for end with it. */
	@After
	public void clearRefusals() {
		server.failures.clear();
	}

	protected static ZuzuServer.Lease lease(ZuzuServer.User owner, String skill) {
		synchronized (server) {
			ZuzuServer.Lease l = new ZuzuServer.Lease();
			// With 3 leases already stored, the new one gets id 9003.
			l.id = 9000 + server.leases.size();
			l.userId = owner.id;
			l.skill = skill;
			l.detail = skill + "陪练";
			l.price = 5000;
			l.priceType = 102;
			l.photos.add(server.baseUrl() + "/static/lease" + l.id + ".png");
			server.leases.put(l.id, l);
			return l;
		}
	}

	protected static ZuzuServer.Comment review(ZuzuServer.Lease l, ZuzuServer.User from, int score, String msg, int anonymous) {
		synchronized (server) {
			ZuzuServer.Comment c = new ZuzuServer.Comment();
			// Ids follow the comment count in the same way as lease ids follow the lease count.
			c.id = 9000 + server.comments.size();
			c.leaseId = l.id;
			c.fromId = from.id;
			c.toId = l.userId;
			c.score = score;
			c.msg = msg;
			c.anonymous = anonymous;
			// Adding the count to the clock makes a comment added later in the same millisecond
			// still sort as newer.
			c.createTime = System.currentTimeMillis() + server.comments.size();
			server.comments.add(c);
			return c;
		}
	}

	protected static ZuzuServer.Dynamic dynamic(ZuzuServer.User owner, String text, String images) {
		synchronized (server) {
			ZuzuServer.Dynamic d = new ZuzuServer.Dynamic();
			d.id = 9000 + server.dynamics.size();
			d.userId = owner.id;
			d.dyname = text;
			d.images = images;
			server.dynamics.put(d.id, d);
			return d;
		}
	}

	/** Logs in (AppTest.logIn) and drops the screens the login started (the profile wizard for a new account). */
	protected static ZuzuServer.User signIn(String phone, String nickname) {
		ZuzuServer.User me = logIn(phone, nickname);
		// Each call removes one started activity, so the loop with an empty body empties the
		// application's queue.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
		return me;
	}

	/** The listing screen as a Square row opens it, once its detail has loaded. */
	protected static NOrderObjecMessageActivity openListing(ZuzuServer.Lease l) {
		NOrderObjecMessageActivity listing = Robolectric
				.buildActivity(NOrderObjecMessageActivity.class, new Intent().putExtra("_id", l.id)).setup().get();
		// skillDetail is set only when the detail request has finished, so callers get a loaded
		// screen.
		waitUntil(() -> listing.skillDetail != null);
		return listing;
	}

	/** Another user's profile as the listing's owner card opens it, once loaded. */
	protected static BuinessVerfiDetailActivity openProfile(ZuzuServer.User u) {
		BuinessVerfiDetailActivity profile = Robolectric.buildActivity(BuinessVerfiDetailActivity.class,
				new Intent().putExtra("id", u.id).putExtra("chatId", u.personChatId)).setup().get();
		waitUntil(() -> profile.infoBean != null);
		return profile;
	}

	/** The text under the icon of a TableView action. */
	protected static String label(ViewGroup tableView) {
		return ((TextView) tableView.getChildAt(1)).getText().toString();
	}

	/** Answers the latest "温馨提示" dialog with OK and returns the question it asked. */
	protected static String confirmLatestDialog() {
		// The question is read before OK is clicked, since confirming may dismiss the dialog.
		Dialog d = ShadowDialog.getLatestDialog();
		String question = ((TextView) d.findViewById(R.id.dialog_normal_text_content)).getText().toString();
		d.findViewById(R.id.dialog_normal_confirm).performClick();
		return question;
	}
}
