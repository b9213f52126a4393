/*
 * Supplies the chat list with custom rows for call records: a text message flagged as a voice or
 * video call gets its own row type and is drawn with CallChatRow. The chat adapter uses the type
 * count and getCustomChatRowType to sort rows, then getCustomChatRow to build the view.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

//custom chat row provide
final class CallChatRowProvider implements EaseCustomChatRowProvider {
    /**
     * Supplies the activity context that each created CallChatRow is built with.
     */
    final ChatFragment fragment;

    CallChatRowProvider(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        //number of custom chat row types
        return 4;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        // The voice flag is checked first, so a message carrying both flags is typed as voice: 1
        // when sent, 2 when received. A received video call gives 4. Anything else gives 0,
        // meaning no custom type.
        if (message.getType() == EMMessage.Type.TXT) {
            //voice call
            if (message.getBooleanAttribute("is_voice_call", false))
                return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                //video call
            else if (message.getBooleanAttribute("is_video_call", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
            }
        }
        return 0;
    }
    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        if(message.getType() == EMMessage.Type.TXT){
            // voice call or video call
            if (message.getBooleanAttribute("is_voice_call", false) ||
                    message.getBooleanAttribute("is_video_call", false)){
                // Voice and video calls share one row class; only the type number separates them.
                return new com.pellemex.zuzuapp.chat.row.CallChatRow(fragment.getActivity(), message, position, adapter);
            }
        }
        // Null tells the caller to fall back to its own row for this message.
        return null;
    }
}
