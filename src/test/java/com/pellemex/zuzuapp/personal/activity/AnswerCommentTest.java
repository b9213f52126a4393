/*
 * Follows one answer from the asker's side. PersonMyAskActivity lists my question, and its row
 * button starts MyDisscussActivity for a result. The comment is submitted to the server, and the
 * result is fed back so the row shows "已评论". PersonMyDicussActivity then lists the saved comment
 * under the answer. The question comes from QaTest's question helper, on a lease made by
 * OrderFixtures.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.content.activity.MyDisscussActivity;
import com.pellemex.zuzuapp.content.activity.QaTest;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Commenting on an answer (from my questions) and reading an answer's comments. */
public class AnswerCommentTest extends QaTest {

	@Test
	public void commentIsSavedAndListedUnderTheAnswer() {
		ZuzuServer.User owner = server.createUser("13900000152", "secret1", "厨师");
		ZuzuServer.Lease l = OrderFixtures.lease(server, owner, "做菜", 5000, 102);
		ZuzuServer.User me = logIn("13900000052", "食客");
		ZuzuServer.Question q = question(l, me, "红烧肉放糖吗？", server.baseUrl() + "/files/voice/2_a.amr", 100);

		PersonMyAskActivity mine = Robolectric.buildActivity(PersonMyAskActivity.class).setup().get();
		ListView list = mine.findViewById(R.id.lv_discuss);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		// A fresh row is built with getView; its tv_go_advice button starts the comment screen
		// with the answer id in "AID".
		list.getAdapter().getView(0, null, list).findViewById(R.id.tv_go_advice).performClick();
		ShadowActivity.IntentForResult started = shadowOf(mine).getNextStartedActivityForResult();
		assertEquals(q.aId, started.intent.getIntExtra("AID", 0));

		MyDisscussActivity comment = Robolectric.buildActivity(MyDisscussActivity.class, started.intent).setup().get();
		comment.findViewById(R.id.btn_commit).performClick();
		// An empty comment is only refused with a toast; the later check on comments.get(0) shows
		// nothing was stored for it.
		assertEquals("未填写评价", ShadowToast.getTextOfLatestToast());
		((EditText) comment.findViewById(R.id.et_skill_content)).setText("放冰糖，好吃");
		comment.findViewById(R.id.btn_commit).performClick();
		waitUntil(() -> "评论提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(comment.isFinishing());
		// Each stored comment is an array whose index 1 holds the text.
		assertEquals("放冰糖，好吃", q.comments.get(0)[1]);

		// The comment screen's result code and intent are handed to the asking screen with
		// receiveResult, after which its row is expected to reload.
		shadowOf(mine).receiveResult(started.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		waitUntil(() -> "已评论".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_go_advice))
				.getText().toString()));

		// The comment list takes the answer id as "aid" and the answerer's nickname as "name"; the
		// title joins that name with "的问答评论".
		PersonMyDicussActivity comments = Robolectric.buildActivity(PersonMyDicussActivity.class,
				new Intent().putExtra("aid", q.aId).putExtra("name", owner.nickname)).setup().get();
		ListView commentList = comments.findViewById(R.id.lv_discuss);
		waitUntil(() -> commentList.getAdapter().getCount() == 1);
		View row = commentList.getAdapter().getView(0, null, commentList);
		assertEquals("放冰糖，好吃", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
		assertEquals("食客", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
		assertNotNull(viewWithText(comments.findViewById(R.id.layout_n_d_title), "厨师的问答评论"));
	}
}
