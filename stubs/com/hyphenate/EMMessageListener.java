// Stand-in for the Hyphenate chat SDK (com.hyphenate), not the real library: listener registered with
// EMChatManager.addMessageListener. Messages sent to the logged-in user reach onMessageReceived; the
// stand-in has no command messages, sends no acks and changes no message after sending, so the other
// four are never called.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);

    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
