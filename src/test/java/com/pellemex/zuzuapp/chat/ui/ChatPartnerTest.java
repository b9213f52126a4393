/*
 * Base class for the chat tests, with helpers built on the chat client and the test server.
 * deliver sends a text from one user to another through the client, and messagesOf reads the
 * client's stored conversation for one side by reflection. openChat builds the chat screen for a
 * peer and waits for its info to load. started and startedForResult pick a started screen out of
 * the queue, while find and messageList search the view tree.
 */
package com.pellemex.zuzuapp.chat.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zuzuserver.ZuzuServer;

/** Base of the chat tests (Area G): messages go through the chat service stand-in, users live on the server. */
public abstract class ChatPartnerTest extends AppTest {

	/** A text message from one user to another, delivered by the chat service. */
	protected static EMMessage deliver(ZuzuServer.User from, ZuzuServer.User to, String text) {
		// The message is addressed to the recipient's chat id, and setFrom overrides the sender,
		// so it arrives as if the other user had sent it.
		EMMessage m = EMMessage.createTxtSendMessage(text, to.personChatId);
		m.setFrom(from.personChatId);
		EMClient.getInstance().chatManager().sendMessage(m);
		return m;
	}

	/** The messages the chat service keeps in one user's conversation with a peer. */
	@SuppressWarnings("unchecked")
	protected static List<EMMessage> messagesOf(ZuzuServer.User user, ZuzuServer.User peer) throws Exception {
		// The client's static conversations map is read by reflection. It is keyed first by the
		// owner's chat id and then by the peer's chat id.
		Field f = com.hyphenate.chat.EMChatManager.class.getDeclaredField("conversations");
		f.setAccessible(true);
		Map<String, Map<String, EMConversation>> all = (Map<String, Map<String, EMConversation>>) f.get(null);
		// The nested maps are read while holding the manager's class lock.
		synchronized (com.hyphenate.chat.EMChatManager.class) {
			Map<String, EMConversation> mine = all.get(user.personChatId);
			EMConversation c = mine == null ? null : mine.get(peer.personChatId);
			// A missing owner or peer entry gives an empty list, so callers can compare sizes
			// without null checks.
			return c == null ? Collections.emptyList() : c.getAllMessages();
		}
	}

	/** The chat with this user, as the conversation list opens it, once the user's info has loaded. */
	protected static ChatFragment openChat(ZuzuServer.User peer) {
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatId", peer.personChatId))
				.setup().get();
		ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
		// The fragment's friendId is set only once the peer's info has loaded, so callers get a
		// chat that already knows its partner.
		waitUntil(() -> fragment.friendId == peer.id);
		return fragment;
	}

	/** The next screen started from here of this class, skipping others (the login's own screens may be queued first). */
	protected static Intent started(android.app.Activity from, Class<?> screen) {
		// Each call consumes started intents from the queue. Non-matching intents are dropped, and
		// an AssertionError is thrown once the queue runs out without a match.
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;)
			if (i.getComponent().getClassName().equals(screen.getName()))
				return i;
		throw new AssertionError(screen.getSimpleName() + " not started");
	}

	/** As started, for a screen started for a result. */
	protected static ShadowActivity.IntentForResult startedForResult(android.app.Activity from, Class<?> screen) {
		for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null;)
			if (i.intent.getComponent().getClassName().equals(screen.getName()))
				return i;
		throw new AssertionError(screen.getSimpleName() + " not started");
	}

	/** The first view of this type under root, or null. */
	protected static <T extends View> T find(View root, Class<T> type) {
		// Depth-first search that checks the root itself before its children, so the first match
		// in tree order wins.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The chat's message list. */
	protected static ListView messageList(ChatFragment chat) {
		// The message list widget is found by type under the chat view, and its inner ListView is
		// returned.
		return find(chat.getView(), com.hyphenate.easeui.widget.EaseChatMessageList.class).getListView();
	}
}
