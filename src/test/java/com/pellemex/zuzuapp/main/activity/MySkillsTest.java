/*
 * Covers the screen that lists my own published skills, and its detail screen with delete. Three
 * listings are seeded, two of mine and one of another user, so a list count of 2 proves the list
 * is filtered by owner. One of mine is backdated to yesterday to check the order and the relative
 * time label. The list controller is kept so the list can be paused while the detail screen is
 * built and resumed afterwards, which is when it reloads.
 */
package com.pellemex.zuzuapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.weiyao.zuzuapp.R;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zuzuserver.ZuzuServer;

/** Review and delete my published skills. */
public class MySkillsTest extends AppTest {

	@Test
	public void myListingsAreListedAndOneIsDeletedFromItsDetail() {
		ZuzuServer.User me = logIn("13800138010", "Lily");
		ZuzuServer.User other = server.createUser("13900139000", "secret1", "Tom");
		ZuzuServer.Lease tennis = OrderFixtures.lease(server, me, "网球", 5000, 101);
		// The time is set to 00:00:01 and then moved back one day, so it falls early in the
		// previous calendar day whatever hour the test runs. At 15:00 on the 10th it becomes
		// 00:00:01 on the 9th. It is also older than the yoga listing, which therefore sorts
		// first.
		Calendar yesterday = Calendar.getInstance();
		yesterday.set(Calendar.HOUR_OF_DAY, 0);
		yesterday.set(Calendar.MINUTE, 0);
		yesterday.set(Calendar.SECOND, 1);
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		tennis.createTime = yesterday.getTimeInMillis();
		ZuzuServer.Lease yoga = OrderFixtures.lease(server, me, "瑜伽", 8000, 102);
		OrderFixtures.lease(server, other, "摄影", 9900, 101);

		ActivityController<NRecordActivity> listScreen = Robolectric.buildActivity(NRecordActivity.class).setup();
		NRecordActivity list = listScreen.get();
		ListView lv = list.findViewById(R.id.main_rentrecord_lv);
		waitUntil(() -> lv.getAdapter().getCount() == 2);
		assertEquals("瑜伽", list.records.get(0).getSkill()); // newest first, only mine
		assertEquals("昨天", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_time)).getText().toString());

		lv.performItemClick(null, 0, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(RecordDetailAcitivy.class.getName(), open.getComponent().getClassName());
		// Paused here so the later resume is a real lifecycle step, and that step triggers the
		// reload.
		listScreen.pause();
		RecordDetailAcitivy detail = Robolectric.buildActivity(RecordDetailAcitivy.class, open).setup().get();
		TextView price = detail.findViewById(R.id.tv_skill_price);
		waitUntil(() -> price.getText().length() > 0);
		// The yoga listing was seeded with 8000 and is shown as 80.0, which is the stored amount
		// divided by 100.
		assertEquals("￥80.0元/小时", price.getText().toString());
		assertEquals("瑜伽", ((TextView) detail.findViewById(R.id.tv_skill_content)).getText().toString());
		assertEquals("备注:未填写", ((TextView) detail.findViewById(R.id.tv_skill_tips)).getText().toString());
		// the owner sees their own contact details
		assertEquals("13800138010", ((TextView) detail.findViewById(R.id.tv_skill_phone)).getText().toString());
		assertEquals("wx" + me.id, ((TextView) detail.findViewById(R.id.tv_skill_wechat)).getText().toString());

		detail.findViewById(R.id.btn_delete).performClick();
		OrderFixtures.confirmDialog("确定删除此项技能吗？");
		waitUntil(detail::isFinishing);
		assertTrue(yoga.deleted);

		// back on the list, which reloads on resume
		listScreen.resume();
		waitUntil(() -> lv.getAdapter().getCount() == 1);
		assertEquals("网球", list.records.get(0).getSkill());
	}

	@Test
	public void withoutListingsTheEmptyViewShows() {
		logIn("13800138011", "Lily");
		NRecordActivity list = Robolectric.buildActivity(NRecordActivity.class).setup().get();
		waitUntil(() -> list.emptyText.getVisibility() == View.VISIBLE);
		assertEquals(0, list.records.size());
	}
}
