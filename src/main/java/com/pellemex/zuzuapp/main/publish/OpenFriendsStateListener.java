/*
 * Click handler for the dynamics header entry; it opens FriendsStateActivity with no login check
 * and no extras.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.chat.activity.FriendsStateActivity;

class OpenFriendsStateListener implements android.view.View.OnClickListener{
	
	final ConversationListFragment host;

	OpenFriendsStateListener(ConversationListFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View view) {
		host.startActivity(new Intent(host.getActivity(),FriendsStateActivity.class));
	}
}
