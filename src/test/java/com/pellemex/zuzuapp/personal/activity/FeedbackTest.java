/*
 * Drives the feedback flow from a settings row into the opinion screen. Its two text fields are
 * checked on the phone and, when both are filled, posted to the test server. The first test
 * follows the tap into OpinionsActivity and waits for it to finish before checking the toast and
 * the stored entry. The second shows that each empty field is refused with its own toast and that
 * nothing reaches the server.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Feedback from the settings row "意见反馈". */
public class FeedbackTest extends AppTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the settings screen sizes its folders there
	}

	@Test
	public void feedbackReachesTheServerAndThanksTheUser() {
		ZuzuServer.User me = logIn("13900000071", "反馈");
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((ListView) settings.findViewById(R.id.setting_lv)).performItemClick(null, 1, 1);
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(OpinionsActivity.class.getName(), next.getComponent().getClassName());
		OpinionsActivity opinions = Robolectric.buildActivity(OpinionsActivity.class, next).setup().get();

		((EditText) opinions.findViewById(R.id.opinions_title)).setText("qq 12345");
		((EditText) opinions.findViewById(R.id.opinions_content)).setText("列表加载太慢");
		opinions.findViewById(R.id.opinions_save).performClick();

		// Finishing is the sign that the server call returned, so the toast and the stored entry
		// are checked only after it.
		waitUntil(opinions::isFinishing);
		assertEquals("谢谢反馈，我们将尽快给您处理", ShadowToast.getTextOfLatestToast());
		// Entries are matched by userId so that feedback stored for other users on the same server
		// cannot satisfy the check; get() fails the test if none was stored.
		Map<String, Object> sent = server.feedbacks.stream().filter(f -> f.get("userId").equals(me.id)).findFirst().get();
		assertEquals("qq 12345", sent.get("title"));
		assertEquals("列表加载太慢", sent.get("detail"));
	}

	@Test
	public void feedbackWithoutContactOrContentIsNotSent() {
		ZuzuServer.User me = logIn("13900000072", "反馈2");
		OpinionsActivity opinions = Robolectric.buildActivity(OpinionsActivity.class).setup().get();
		((EditText) opinions.findViewById(R.id.opinions_content)).setText("内容");
		// With the title empty the contact check fires, even though the content is filled.
		opinions.findViewById(R.id.opinions_save).performClick();
		assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) opinions.findViewById(R.id.opinions_title)).setText("电话");
		((EditText) opinions.findViewById(R.id.opinions_content)).setText("");
		opinions.findViewById(R.id.opinions_save).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// Runs any pending main-looper work so that a late finish or request would show up before
		// the two negative checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(opinions.isFinishing());
		assertTrue(server.feedbacks.stream().noneMatch(f -> f.get("userId").equals(me.id)));
	}
}
