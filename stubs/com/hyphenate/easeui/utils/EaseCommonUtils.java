// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: helpers
// of the UI kit: the conversation type of a chat type number, the network state, and the one-line
// summary of a message shown in the conversation list.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    /** 1 single chat, 2 group chat, anything else a chat room. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.ChatRoom;
    }

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The text of a text message; for other kinds, the kind in brackets. */
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
        case TXT:
            // The text is returned as it stands, with no check of the big-expression attribute
            // that the UI kit makes for text messages.
            return ((EMTextMessageBody) message.getBody()).getMessage();
        case IMAGE:
            return "[图片]";
        case VOICE:
            return "[语音]";
        case VIDEO:
            return "[视频]";
        case FILE:
            return "[文件]";
        case LOCATION:
            return "[位置]";
        default:
            return "";
        }
    }
}
