package com.pellemex.zuzuapp.chat.activity;

import com.hyphenate.chat.EMClient;
import com.pellemex.zuzuapp.chat.storage.ConversationStore;
import com.pellemex.zuzuapp.chat.domain.SortModel;
import com.pellemex.zuzuapp.common.view.DialogCallback;
import com.pellemex.zuzuapp.database.ConversitionDao;
import com.pellemex.zuzuapp.database.DbManager;

class DeleteFriendConfirmCallback implements DialogCallback {

	final FriendLongClickListener listener;

	private final int position;
	private final SortModel model;
	DeleteFriendConfirmCallback(FriendLongClickListener listener,int position,SortModel model){
		this.listener = listener;
		this.position = position;
		this.model = model;
	}
	@Override
	public void onConfirm(Object o) {
		// The friend is deleted whatever the checkbox says. The raw list position is passed, not
		// the friendList index.
		listener.activity.deleteFriend(position);
		// The dialog passes the checkbox as a Boolean: true also clears the conversation.
		if ((Boolean)o) {
            // These steps clear the conversation from three stores in order. An exception skips
            // the remaining steps and is only logged.
            try {
            	// 删除和某个user会话，如果需要保留聊天记录，传false
				EMClient.getInstance().chatManager().deleteConversation(model.getPersonChatId(), true);
				//删除此会话的本地信息
				new ConversationStore(listener.activity).remove(model.getPersonChatId());
				//在 数据库里面删除此条会话信息
				ConversitionDao.getInstance(DbManager.getInstance(listener.activity)).deleteConversition(model.getPersonChatId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void cancel() {

	}
}
