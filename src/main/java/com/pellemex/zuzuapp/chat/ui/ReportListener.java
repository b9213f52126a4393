/*
 * Although it is wired as a cancel callback, it starts the report-type screen for the current
 * chat, passing the chat id, friend id and avatar URL.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.content.Intent;

import com.pellemex.zuzuapp.chat.activity.SelectReportType;
import com.pellemex.zuzuapp.common.view.CancelListener;

class ReportListener implements CancelListener {
    final ChatFragment fragment;

    ReportListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(fragment.getActivity(), SelectReportType.class);
        intent.putExtra("chatId", fragment.toChatUsername);
        intent.putExtra("userId", fragment.friendId);
        intent.putExtra("avatar", fragment.avatarUrl);
        fragment.startActivity(intent);
    }
}
