/*
 * Checks how the protocol screen fetches and shows documents, with HTTP calls routed to the test
 * server through the JVM proxy properties. Setup marks external storage mounted and points
 * http.proxyHost and http.proxyPort at the server; teardown clears them so later tests connect
 * directly. The tests cover the agreement reached from the register screen, a document opened with
 * type 1 and its own URL, and a fetch whose proxy port cannot be reached.
 */
package com.pellemex.zuzuapp.verficenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The agreement link on the register screen downloads the user agreement (with HttpURLConnection,
 * which the JVM's proxy setting sends to the replacement server), saves it and shows it.
 */
public class UserProtocolTest extends AppTest {

	@Before
	public void deviceWithStorageAndProxy() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		URI base = URI.create(server.baseUrl());
		// Setting these system properties makes HttpURLConnection send plain HTTP requests through
		// the server's host and port as a proxy.
		System.setProperty("http.proxyHost", base.getHost());
		System.setProperty("http.proxyPort", String.valueOf(base.getPort()));
	}

	@After
	public void noProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void theAgreementIsDownloadedSavedAndShown() throws Exception {
		PhoneRegistActivity register = Robolectric.buildActivity(PhoneRegistActivity.class).setup().get();
		register.findViewById(R.id.tv_user_protcol).performClick();
		Intent next = shadowOf(register).getNextStartedActivity();
		UserProtcolActivity protocol = Robolectric.buildActivity(UserProtcolActivity.class, next).setup().get();
		WebView web = protocol.findViewById(R.id.wb_protocol);
		waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

		File saved = new File(Environment.getExternalStorageDirectory(), "userprotocol.htm");
		assertEquals(saved, new File(shadowOf(web).getLastLoadedUrl().substring("file://".length())));
		// The expected text is fetched from the server directly, so the check holds whatever the
		// served agreement contains.
		String served = new String(URI.create(server.baseUrl() + "/protocol/userprotocol.htm").toURL().openStream().readAllBytes(),
				StandardCharsets.UTF_8);
		assertEquals(served, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void anotherDocumentIsShownFromItsOwnFileAndTheAgreementStaysUncached() {
		Intent other = new Intent().putExtra("type", 1).putExtra("title", "服务条款")
				.putExtra("url", "http://www.app-host.example/protocol/userprotocol.htm");
		UserProtcolActivity protocol = Robolectric.buildActivity(UserProtcolActivity.class, other).setup().get();
		WebView web = protocol.findViewById(R.id.wb_protocol);
		waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		// The other document must be shown from a file that exists, while the agreement's own file
		// in the storage root is never written.
		assertTrue(new File(shadowOf(web).getLastLoadedUrl().substring("file://".length())).exists());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "userprotocol.htm").exists());
	}

	@Test
	public void anAgreementThatCannotBeFetchedClosesTheLoadingDialog() {
		// Port 1 replaces the proxy port from setup for this test only, so the fetch fails; the
		// test passes only once the loading dialog has closed.
		System.setProperty("http.proxyPort", "1"); // the network is gone
		Robolectric.buildActivity(UserProtcolActivity.class).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil(() -> !loading.isShowing());
	}
}
