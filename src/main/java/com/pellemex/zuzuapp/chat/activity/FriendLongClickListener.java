/*
 * Asks for confirmation before deleting a long-pressed friend. DeleteFriendConfirmCallback handles
 * the dialog's confirm action and receives this listener, the row position and the friend.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.chat.domain.SortModel;

/**
 * 长按删除好友监听
 */
class FriendLongClickListener implements AdapterView.OnItemLongClickListener {

	final FriendListActivity activity;

	FriendLongClickListener(FriendListActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {

		if (position != 0) {
			final SortModel model = activity.friendList.get(position - 1);
			// Entries whose id is -1 get no dialog. The method returns true in every case, so the
			// press is always consumed.
			if (model.get_id() != -1) {
				String message = "删除好友\"" + model.getNickname() + "\",同时将我从对方好友列表删除,不再接收此人的消息。";
				activity.loadingDialog.showDeleteFriendDialog(message, new DeleteFriendConfirmCallback(this, position, model));
			}
		}
		return true;
	}
}
