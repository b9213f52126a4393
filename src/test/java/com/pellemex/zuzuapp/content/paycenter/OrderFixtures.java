/*
 * Seeds listings and orders straight into a ZuzuServer's maps for the order tests. It also gives
 * them one way to answer the shared confirm dialog and the pay password keypad. A single static
 * counter numbers both listings and orders, so each new one gets the next id. order copies its
 * price, skill and price type from the listing. The listing must therefore be created first, and
 * changes to it afterwards do not reach the order.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/** Listings and orders put straight into the server's store, and the dialogs the order screens share. */
public final class OrderFixtures {
	/**
	 * The counter is shared by leases and orders and is never reset. If a lease takes 900, its
	 * order takes 901, and later tests in the same JVM continue from there.
	 */
	private static int nextId = 900;

	private OrderFixtures() {
	}

	public static ZuzuServer.Lease lease(ZuzuServer server, ZuzuServer.User owner, String skill, int priceCents, int priceType) {
		ZuzuServer.Lease l = new ZuzuServer.Lease();
		l.id = nextId++;
		l.userId = owner.id;
		l.skill = skill;
		l.detail = skill + "，经验丰富";
		l.price = priceCents;
		l.priceType = priceType;
		l.phone = owner.phone;
		// The WeChat id is derived from the owner id, so each owner's listings show a distinct
		// value.
		l.weixin = "wx" + owner.id;
		l.photos.add(server.baseUrl() + "/static/defalutHeader.png");
		server.leases.put(l.id, l);
		return l;
	}

	/** An order of this listing by the customer, already paid from the customer's wallet, in this state. */
	public static ZuzuServer.Order order(ZuzuServer server, ZuzuServer.Lease l, ZuzuServer.User customer, int status) {
		ZuzuServer.Order o = new ZuzuServer.Order();
		o.id = nextId++;
		o.leaseId = l.id;
		o.yid = customer.id;
		o.jid = l.userId;
		// The order amount is the listing price in cents. A 5000-cent listing gives the 5000 that
		// the refund and payment tests expect in the wallets.
		o.willing = l.price;
		o.skill = l.skill;
		o.priceType = l.priceType;
		o.status = status;
		// The reservation date, time and place are fixed, because the tests never check them.
		o.reservationdate = "2030-05-01";
		o.reservationtime = "14:00-15:00";
		o.reservation = "人民广场";
		server.orders.put(o.id, o);
		return o;
	}

	/** Checks the message of the shown confirm dialog (DialogHelper.showNormalDialog) and presses its confirm button. */
	public static void confirmDialog(String message) {
		Dialog d = ShadowDialog.getLatestDialog();
		// The message is checked before the confirm button is pressed, so a different dialog makes
		// the test fail instead of being confirmed.
		assertEquals(message, ((TextView) d.findViewById(R.id.dialog_normal_text_content)).getText().toString());
		d.findViewById(R.id.dialog_normal_confirm).performClick();
	}

	/** Types six digits on the shown pay password keypad. */
	public static void typePayPassword(String digits) {
		Dialog d = ShadowDialog.getLatestDialog();
		int[] keys = { R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9 };
		// Each character is mapped to its key by its offset from '0'. "135790" presses ll_1, ll_3,
		// ll_5, ll_7, ll_9 and ll_0. A non-digit character gives an index outside 0 to 9 and
		// throws.
		for (char c : digits.toCharArray())
			d.findViewById(keys[c - '0']).performClick();
	}
}
