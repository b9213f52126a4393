/*
 * Checks the share sheet's targets by tapping grid positions, then reading what the stubbed SDK
 * classes and Android shadows recorded. shareTo builds the main screen once per test, keeps it in
 * main, opens the sheet from the "me" tab and taps a position. The tests show that position 0
 * sends to QQ, 3 to the WeChat timeline and 4 to Weibo, while 5 copies the link. WeChat and Weibo
 * are first tried with no client installed; install registers a package with the shadow package
 * manager so a later attempt finds it.
 */
package com.pellemex.zuzuapp.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.pellemex.zuzuapp.content.activity.NOrderObjecMessageActivity;
import com.pellemex.zuzuapp.content.activity.OtherUserTest;
import com.pellemex.zuzuapp.main.MainActivity;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.weiyao.zuzuapp.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Share the app from the "me" tab's share row and from a listing's share button. */
public class ShareAppTest extends OtherUserTest {

	/**
	 * Built on the first shareTo and reused, so a second share in the same test goes through the
	 * same screen; the clipboard check reads it, so it is set only after a share.
	 */
	private MainActivity main;

	/** Opens the share sheet from the "me" tab, as the user does, and taps the target at this position. */
	private ShareDialog shareTo(int position) {
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.findViewById(R.id.main_table_personal).performClick();
			// Idling the main looper lets the tab switch finish before its share row is tapped.
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		main.findViewById(R.id.item_personlItemView_share).performClick();
		ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
		// The sheet must be open after the row tap and closed once a target is chosen.
		assertTrue(sheet.isShowing());
		MyGridView grid = sheet.findViewById(R.id.dialog_share_gv);
		// The view argument is null; only the position and id reach the grid's item listener.
		grid.performItemClick(null, position, position);
		assertFalse(sheet.isShowing());
		return sheet;
	}

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Only the package name is set; that is all the WeChat client check needs here.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void qqFriendsGetTheAppsTitleSummaryAndLink() {
		logIn("13900000290", "我");
		// The QQ record is counted before and after, so shares left from other tests don't matter;
		// only the last one is read.
		int before = Tencent.getQQSharesForTest().size();
		shareTo(0);
		List<Bundle> shares = Tencent.getQQSharesForTest();
		assertEquals(before + 1, shares.size());
		Bundle sent = shares.get(shares.size() - 1);
		assertEquals("租租，技能交友平台！租我快约！", sent.getString("title"));
		assertEquals("http://www.shareapp.example/", sent.getString("targetUrl"));
		// The request type is 1 for this share.
		assertEquals(1, sent.getInt("req_type"));
	}

	@Test
	public void weChatNeedsItsClientAndThenGetsTheTimelineShare() {
		logIn("13900000291", "我");
		// The record is cleared first because get(0) below must be this test's request.
		WXAPIFactory.clearSentRequestsForTest();
		shareTo(3);
		assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
		// Without the client, only a toast appears and no request is sent.
		assertTrue(WXAPIFactory.getSentRequestsForTest().isEmpty());

		install("com.tencent.mm");
		shareTo(3);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getSentRequestsForTest().get(0);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("租租，技能交友平台！租我快约！", req.message.title);
		assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.startsWith("http://"));
		// The message carries a web link and a non-empty thumbnail image.
		assertTrue(req.message.thumbData.length > 0);
	}

	@Test
	public void weiboWithoutItsClientSharesNothingAndCopyLinkFillsTheClipboard() {
		logIn("13900000292", "我");
		int before = WeiboShareSDK.getSentRequestsForTest().size();
		shareTo(4);
		assertEquals("未安装微博客户端", ShadowToast.getTextOfLatestToast());
		// The Weibo count is unchanged, so nothing was sent without its client.
		assertEquals(before, WeiboShareSDK.getSentRequestsForTest().size());

		shareTo(5);
		assertEquals("链接已复制到剪切板", ShadowToast.getTextOfLatestToast());
		ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is the same link that QQ receives.
		assertEquals("http://www.shareapp.example/", clip.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void aListingsShareButtonSharesTheAppNotTheListing() {
		signIn("13900000293", "我");
		NOrderObjecMessageActivity listing = openListing(lease(server.createUser("13900000294", "secret1", "阿琳"), "钢琴"));
		// The listing's own share button opens the same sheet; position 0 is QQ, and the link sent
		// is the app's, not the listing's.
		listing.findViewById(R.id.btn_banner_fenxiang).performClick();
		MyGridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_gv);
		grid.performItemClick(null, 0, 0);
		List<Bundle> shares = Tencent.getQQSharesForTest();
		assertEquals("http://www.shareapp.example/", shares.get(shares.size() - 1).getString("targetUrl"));
	}
}
