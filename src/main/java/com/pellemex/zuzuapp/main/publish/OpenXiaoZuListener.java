/*
 * Click handler for the second header entry of the conversation list; it opens XiaoZuActivity with
 * no extras.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.chat.activity.XiaoZuActivity;

class OpenXiaoZuListener implements android.view.View.OnClickListener{
	
	
	final  ConversationListFragment host;

	OpenXiaoZuListener(ConversationListFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View v) {
		host.startActivity(new Intent(host.getActivity(), XiaoZuActivity.class));
	}
}
