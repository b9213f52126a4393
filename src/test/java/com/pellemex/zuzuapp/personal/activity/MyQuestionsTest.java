/*
 * Lists the questions the logged-in user asked on a lease, created through QaTest's question
 * helper, and plays a voice answer through Robolectric's ShadowMediaPlayer. The answered
 * question's voice URL is registered with a known duration, so its play state can be followed as
 * the main looper is advanced.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.content.activity.QaTest;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.weiyao.zuzuapp.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import zuzuserver.ZuzuServer;

/** The questions I asked, and playing their voice answers. */
public class MyQuestionsTest extends QaTest {

	@Test
	public void answeredQuestionPlaysItsVoice() {
		ZuzuServer.User owner = server.createUser("13900000151", "secret1", "老师");
		ZuzuServer.Lease l = OrderFixtures.lease(server, owner, "游泳", 5000, 102);
		ZuzuServer.User me = logIn("13900000051", "学生");
		String voice = server.baseUrl() + "/files/voice/1_answer.amr";
		question(l, me, "怎么换气？", voice, 100);
		question(l, me, "要带泳帽吗？", null, 0);
		// MediaInfo takes a duration and a preparation delay, so this voice lasts 1500 ms and
		// prepares without delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1500, 0));

		PersonMyAskActivity screen = Robolectric.buildActivity(PersonMyAskActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.lv_discuss);
		waitUntil(() -> list.getAdapter().getCount() == 2);
		// Row 0 is the question added second, the one without a voice; row 1 is the answered one.
		View waiting = list.getAdapter().getView(0, null, list), answered = list.getAdapter().getView(1, null, list);
		assertEquals("要带泳帽吗？", ((TextView) waiting.findViewById(R.id.tv_content)).getText().toString());
		assertEquals("待回答", ((TextView) waiting.findViewById(R.id.tv_ask_state)).getText().toString());
		assertEquals(View.GONE, waiting.findViewById(R.id.rl_ask_voice).getVisibility());
		assertEquals("已回答", ((TextView) answered.findViewById(R.id.tv_ask_state)).getText().toString());
		assertEquals("去评论", ((TextView) answered.findViewById(R.id.tv_go_advice)).getText().toString());

		answered.findViewById(R.id.iv_ask_listen).performClick();
		// The tap changes the state at once, before any looper work; idling the looper then lets
		// the player's prepare callback run, which moves the state to 2.
		assertEquals(1, screen.asks.get(1).getPlayState());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, screen.asks.get(1).getPlayState()); // playing
		// Two seconds go past the 1500 ms duration, so the completion callback runs and resets the
		// state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, screen.asks.get(1).getPlayState()); // played to the end
	}
}
