// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the chat's
// message list, built in code: a ListView over the conversation's messages, oldest first, with the
// app's custom rows (EaseCustomChatRowProvider) and EaseChatRowDefault for the rest.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDefault;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {

    public interface MessageListItemClickListener {
        /** true when the click is handled (the row then does nothing more) */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);
    }

    /** the kit's own view types: one per message type and direction */
    private static final int DEFAULT_TYPE_COUNT = EMMessage.Type.values().length * 2;

    /**
     * Unlike the real kit, this stub has no pull-down loading of earlier messages from the
     * database. It shows only what conversation.getAllMessages() returns, which is the messages
     * the SDK holds in memory.
     */
    private final ListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EMConversation conversation;
    private EaseCustomChatRowProvider customRowProvider;
    private MessageAdapter adapter;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** chatType: 1 single chat, 2 group, 3 chat room; customRowProvider may be null. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customRowProvider) {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        this.customRowProvider = customRowProvider;
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public ListView getListView() {
        return listView;
    }

    public void setItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Reloads the messages (on the main thread). */
    public void refresh() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adapter.messages = conversation.getAllMessages();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Reloads the messages and scrolls to the last one. */
    public void refreshSelectLast() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adapter.messages = conversation.getAllMessages();
                adapter.notifyDataSetChanged();
                if (adapter.messages.size() > 0) {
                    listView.setSelection(adapter.messages.size() - 1);
                }
            }
        });
    }

    private void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    private class MessageAdapter extends BaseAdapter {

        List<EMMessage> messages = new ArrayList<EMMessage>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return DEFAULT_TYPE_COUNT
                    + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
        }

        private int customType(EMMessage message) {
            return customRowProvider == null ? 0 : customRowProvider.getCustomChatRowType(message);
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            int custom = customType(message);
            if (custom > 0) {
                return DEFAULT_TYPE_COUNT + custom - 1;
            }
            return message.getType().ordinal() * 2 + message.direct().ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row = (EaseChatRow) convertView;
            if (row == null) {
                if (customType(message) > 0) {
                    row = customRowProvider.getCustomChatRow(message, position, this);
                }
                if (row == null) {
                    row = new EaseChatRowDefault(getContext(), message, position, this);
                }
            }
            row.setUpView(message, position, itemClickListener);
            return row;
        }
    }
}
