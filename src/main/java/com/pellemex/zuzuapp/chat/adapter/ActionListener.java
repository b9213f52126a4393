/*
 * Receives a row position and an action code; FriendApplyAdapter's buttons send 1 for accept and 2
 * for reject.
 */
package com.pellemex.zuzuapp.chat.adapter;

public interface ActionListener {
    void onAction(int position, int action);
}
