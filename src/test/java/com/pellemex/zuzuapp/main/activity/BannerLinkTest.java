/*
 * Checks that tapping the first banner on the square opens the web page screen with the server's
 * root URL, and that this screen loads that URL with JavaScript on. The test starts the main
 * screen, waits for the banner pager to fill, and clicks a page. It then builds the started screen
 * from the captured intent itself, because Robolectric records started activities instead of
 * launching them.
 */
package com.pellemex.zuzuapp.main.activity;

import static com.pellemex.zuzuapp.content.activity.Listings.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.main.MainActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A banner of the square opens its link in the web page screen. */
public class BannerLinkTest extends AppTest {

	@Test
	public void aBannerOpensItsLinkInTheWebView() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The square is whichever attached fragment's view holds the banner pager; fragments with
		// no view yet are skipped.
		View square = main.getSupportFragmentManager().getFragments().stream().map(Fragment::getView)
				.filter(v -> v != null && v.findViewById(R.id.square_head_vp_banner) != null).findFirst().get();
		ViewPager banners = (ViewPager) square.findViewById(R.id.square_head_vp_banner);
		waitUntil(() -> banners.getAdapter() != null && !texts(square).isEmpty() && banners.getChildCount() > 0);
		banners.getChildAt(0).performClick();

		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(LoadWebDataActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(server.baseUrl() + "/", open.getStringExtra("url"));
		LoadWebDataActivity page = Robolectric.buildActivity(LoadWebDataActivity.class, open).setup().get();
		WebView web = (WebView) page.findViewById(R.id.loaddata_webview);
		assertEquals(server.baseUrl() + "/", shadowOf(web).getLastLoadedUrl());
		assertEquals(true, web.getSettings().getJavaScriptEnabled());
	}
}
