/*
 * Static helpers shared by the activity tests. listing stores a lease in the server under the
 * server's lock. texts lays out a view's whole window and gathers the texts of its visible
 * TextViews in tree order, so tests can assert on what a screen shows.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zuzuserver.ZuzuServer;

/** Helpers of the area C tests: another user's listing in the server's store, and what a screen shows. */
public final class Listings {

	private Listings() {
	}

	/** A listing of this owner, put in the server's store as publishing does. */
	public static ZuzuServer.Lease listing(ZuzuServer server, ZuzuServer.User owner, int id, String skill, int skillId, int price) {
		ZuzuServer.Lease l = new ZuzuServer.Lease();
		l.id = id;
		l.userId = owner.id;
		l.skill = skill;
		l.skillId = skillId;
		l.price = price;
		l.priceType = 102;
		l.phone = owner.phone;
		l.weixin = owner.nickname + "_wx";
		l.photos.add(server.baseUrl() + "/static/lease" + id + ".png");
		// The server's lock is held, as the other store writers do, because request threads read
		// the same map.
		synchronized (server) {
			server.leases.put(id, l);
		}
		return l;
	}

	/** The texts of the shown views under root, after laying the window out on a tall screen. */
	public static List<String> texts(View root) {
		shadowOf(Looper.getMainLooper()).idle();
		View top = root.getRootView();
		// A fixed 1080 by 20000 pixel layout gives rows far below a normal screen room to be laid
		// out and counted.
		top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		top.layout(0, 0, 1080, 20000);
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// A view that is not visible drops its whole subtree, including visible children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}
}
