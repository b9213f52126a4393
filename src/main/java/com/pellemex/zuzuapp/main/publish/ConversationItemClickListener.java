/*
 * Handles taps on the conversation list. It skips the header row, refuses chats with the logged-in
 * account, and otherwise opens ChatActivity with the conversation's id and, for group
 * conversations, a chat type.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.ui.ChatActivity;

class ConversationItemClickListener implements AdapterView.OnItemClickListener{
	
	final ConversationListFragment host;

	ConversationItemClickListener(ConversationListFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header view added by ConversationListFragment, so taps on it are
		// ignored and every conversation row is read at position minus one.
		if(position!=0){
			EMConversation conversation = host.conversationListView.getItem(position-1);
			
			// 进入聊天页面
			String username = conversation.getUserName();
			// Chatting with the logged-in account is refused with a short toast.
			if (username.equals(EMClient.getInstance().getCurrentUser())) {
				Toast.makeText(host.getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
			}else {
				// start chat acitivity
				Intent intent = new Intent(host.getActivity(), ChatActivity.class);
				// Only group conversations get a chatType extra: 3 for chat rooms and 2 for other
				// groups. One-to-one chats send no chatType at all.
				if (conversation.isGroup()) {
					if(conversation.getType() == EMConversationType.ChatRoom){
						intent.putExtra("chatType", 3);
					
						
					}else{
						intent.putExtra("chatType", 2);
						
					}
					
				}
				// The conversation's user name serves as the chat id for every kind of
				// conversation.
				intent.putExtra("chatId", username);
				host.startActivity(intent);
			}
	
		}
		
	}
}
