package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.chat.activity.FriendListActivity;

class FriendListClickListener implements View.OnClickListener {

    final ConversationListFragment owner;

    FriendListClickListener(ConversationListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), FriendListActivity.class);
        owner.startActivity(intent);
    }

}
