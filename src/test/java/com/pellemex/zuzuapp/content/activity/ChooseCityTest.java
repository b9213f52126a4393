/*
 * Drives the city chooser that the square opens and checks what a choice changes: the city label,
 * the stored current city and which listings the square shows. The choose helper taps the square's
 * city button, keeps the started request in a field and builds ChooseCity from it. The pick helper
 * taps a row and hands the result back through that same request, so choose must run before each
 * pick. Two further tests check CityComparator's order for cities under the same letter and the
 * letter sidebar's scroll.
 */
package com.pellemex.zuzuapp.content.activity;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static com.pellemex.zuzuapp.content.activity.Listings.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.common.utils.CityComparator;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.main.MainActivity;
import com.weiyao.zuzuapp.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import zuzuserver.ZuzuServer;

/** Choosing a city on the square (by pinyin search or the nationwide entry) filters the list. */
public class ChooseCityTest extends AppTest {

	@Test
	public void aCityFoundByPinyinBecomesTheSquaresCityAndNationwideShowsAllAgain() {
		// Gender 1 gives Ann's listing the label "她的技能：", while Bob's shows "他的技能：", so these two
		// labels tell which user's listing the square is showing.
		ZuzuServer.User ann = server.createUser("13900000101", "secret1", "Ann");
		ann.gender = 1;
		ann.area = 2; // 上海
		listing(server, ann, 701, "网球", 112, 5000);
		ZuzuServer.User bob = server.createUser("13900000102", "secret1", "Bob");
		bob.area = 1; // 北京
		listing(server, bob, 702, "吉他", 322, 3000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The fragment list also holds fragments without this label, so the square is found as the
		// view that contains the city label.
		View square = main.getSupportFragmentManager().getFragments().stream().map(Fragment::getView)
				.filter(v -> v != null && v.findViewById(R.id.homepage_text_city) != null).findFirst().get();
		// Both listings must be on screen first, so the filtering below has something to remove.
		waitUntil(() -> texts(square).containsAll(java.util.List.of("她的技能：", "他的技能：")));

		ChooseCity choose = choose(main, square);
		// The pinyin search narrows the list to one city, here Shanghai.
		choose.editCondition.setText("shang");
		assertEquals(1, choose.cityAdapter.getCount());
		pick(main, choose, 0);
		assertEquals("上海", ((TextView) square.findViewById(R.id.homepage_text_city)).getText().toString());
		// The choice persists: the name is stored under currcity and its id under currCityId,
		// which is 2 for Shanghai.
		assertEquals("上海", PreferenceStore.getInstance(main).getString("currcity"));
		assertEquals(2, PreferenceStore.getInstance(main).getInt("currCityId", 0));
		waitUntil(() -> !texts(square).contains("他的技能：")); // Bob lives in Beijing
		assertTrue(texts(square).contains("她的技能："));

		// the first entry, before the hot cities, is nationwide
		choose = choose(main, square);
		assertEquals("全国", ((CityBean) choose.cityAdapter.getItem(0)).getAreaName());
		// Beijing comes right after the nationwide entry.
		assertEquals("北京", ((CityBean) choose.cityAdapter.getItem(1)).getAreaName());
		pick(main, choose, 0);
		// Picking nationwide drops the city filter, so Bob's listing from Beijing comes back.
		waitUntil(() -> texts(square).contains("他的技能："));
		assertEquals("全国", ((TextView) square.findViewById(R.id.homepage_text_city)).getText().toString());
	}

	@Test
	public void citiesUnderTheSameSignSortByTheirSpelling() {
		java.util.List<CityBean> cities = new ArrayList<>();
		// Both cities get the same sort letter "#", so the comparator must order them by their
		// spelling, and "1号城" comes before "2号城".
		for (String name : new String[] { "1号城", "2号城" }) {
			CityBean city = new CityBean(name);
			city.setSpellName(name);
			city.setSortLetters("#");
			cities.add(city);
		}
		Collections.sort(cities, new CityComparator());
		assertEquals("1号城", cities.get(0).getAreaName());
	}

	@Test
	public void aLetterOfTheSidebarScrollsToTheFirstCityOfThatLetter() {
		waitForRequests(); // the start's city sync writes through the same CityDao that the screen reads from its thread
		ChooseCity choose = Robolectric.buildActivity(ChooseCity.class, new Intent()).setup().get();
		waitUntil(() -> choose.cityAdapter != null);
		shadowOf(Looper.getMainLooper()).idle();
		View bar = choose.findViewById(R.id.choosecity_sidrbar);
		// With 27 equal slots, the middle of the 14th slot lies at 13.5/27 of the bar's height: on
		// a bar 540 px high, that is 270 px.
		float n = (13 + 0.5f) / 27 * bar.getHeight(); // "N", the 14th of A..Z and #
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, n, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The first visible row after the touch must be Nanjing, the first city listed under N.
		assertEquals("南京", ((CityBean) choose.cityAdapter.getItem(choose.listCity.getFirstVisiblePosition())).getAreaName());
	}

	/**
	 * Set by choose and read by pick, so pick answers the request that the last choose started.
	 */
	private IntentForResult request;

	private ChooseCity choose(MainActivity main, View square) {
		square.findViewById(R.id.homepage_choose_city).performClick();
		request = shadowOf(main).getNextStartedActivityForResult();
		ChooseCity choose = Robolectric.buildActivity(ChooseCity.class, request.intent).setup().get();
		waitUntil(() -> choose.cityAdapter != null);
		return choose;
	}

	/** Taps the city at this position of the list and hands the result back to the square. */
	private void pick(MainActivity main, ChooseCity choose, int position) {
		texts(choose.listCity);
		// getChildAt counts from the first visible row, so the child and the position only match
		// while the list is still scrolled to its top.
		choose.listCity.performItemClick(choose.listCity.getChildAt(position), position, position);
		assertTrue(choose.isFinishing());
		// The chooser has finished itself, and its result intent is handed to the square as
		// RESULT_OK through the request it answers.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
	}
}
