// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: the chat service
// itself, in memory. Conversations are kept per user (static, so they outlive logins within the
// process); every call works on the logged-in user's. sendMessage files the message in the sender's
// conversation with the peer and a received, unread copy in the peer's conversation with the sender,
// and calls the registered listeners when the peer is the logged-in user (a test delivers a message
// to that user by setting another user as the message's "from" before sending it). A peer that has
// the sender on its blacklist gets nothing and the message fails. Group members are not known here:
// a group message stays with its sender. Listeners are called on the sending thread.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** user -> (peer -> conversation) */
    private static final Map<String, Map<String, EMConversation>> conversations =
            new HashMap<String, Map<String, EMConversation>>();

    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager() {
    }

    private static String currentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The user's conversation with peer; with no user logged in, a conversation that is not kept. */
    private static synchronized EMConversation conversation(String user, String peer,
            EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (user == null) {
            return createIfNotExists ? new EMConversation(peer, type) : null;
        }
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversations.put(user, map);
        }
        EMConversation conversation = map.get(peer);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(peer, type);
            map.put(peer, conversation);
        }
        return conversation;
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type,
            boolean createIfNotExists) {
        EMConversation conversation = conversation(currentUser(), username, type, createIfNotExists);
        if (conversation != null) {
            conversation.hidden = false;
        }
        return conversation;
    }

    /** The logged-in user's conversations, by peer. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<String, EMConversation>();
        synchronized (EMChatManager.class) {
            Map<String, EMConversation> map = conversations.get(currentUser());
            if (map != null) {
                for (Map.Entry<String, EMConversation> entry : map.entrySet()) {
                    if (!entry.getValue().hidden) {
                        all.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return all;
    }

    /**
     * Removes the conversation from the list; with deleteMessages false its messages are kept and it
     * comes back when asked for or when a message arrives.
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        synchronized (EMChatManager.class) {
            Map<String, EMConversation> map = conversations.get(currentUser());
            EMConversation conversation = map == null ? null : map.get(username);
            if (conversation == null) {
                return false;
            }
            if (deleteMessages) {
                map.remove(username);
            } else {
                conversation.hidden = true;
            }
            return true;
        }
    }

    /** The message with this id in the logged-in user's conversations, or null. */
    public EMMessage getMessage(String messageId) {
        // Only conversations that are not hidden are searched, so a message kept in a conversation
        // hidden by deleteConversation(…, false) gives null here. The real SDK also looks up
        // messages in its local database.
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(messageId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        boolean single = message.getChatType() == EMMessage.ChatType.Chat;
        conversation(from, to, conversationType(message.getChatType()), true).addMessage(message);
        if (single && EMContactManager.isBlocked(to, from)) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        // The status is final before sendMessage returns and nothing crosses a network, whereas
        // the real SDK sends in the background and sets the status later.
        message.setStatus(EMMessage.Status.SUCCESS);
        if (!single) {
            return;
        }
        EMMessage received = message.receivedCopy();
        conversation(to, from, EMConversation.EMConversationType.Chat, true).addMessage(received);
        if (to.equals(currentUser())) {
            List<EMMessage> messages = Collections.singletonList(received);
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(messages);
            }
        }
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /**
     * Fetches a message's thumbnail. Sender and receiver share this device, so the file is already
     * here (the body reports its status from the file) and there is nothing to fetch.
     */
    public void downloadThumbnail(EMMessage message) {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
