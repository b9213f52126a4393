// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: lets the
// app show some messages with its own rows. Row types are 1..getCustomChatRowTypeCount(); type 0 (or
// a null row) means the UI kit's own row.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {

    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
