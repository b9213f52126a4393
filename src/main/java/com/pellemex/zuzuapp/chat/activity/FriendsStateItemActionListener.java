/*
 * Applies each item action to the local bean and redraws the list before sending the matching
 * request, so the screen changes without waiting for the server.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.chat.adapter.FriendsStateListener;

/**
 * 说说列表子项监听
 */
class FriendsStateItemActionListener  implements FriendsStateListener {

	final FriendsStateActivity activity;

	FriendsStateItemActionListener(FriendsStateActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		// A tap counts as a read: readCount goes up by one, for example from 7 to 8, and then
		// markDynamicRead reports it.
		int readCount = activity.friendsStates.get(position).getReadCount();
		activity.friendsStates.get(position).setReadCount(readCount+1);
		activity.adapter.notifyDataSetChanged();
		activity.markDynamicRead(activity.friendsStates.get(position).getDiaryId());
	}

	@Override
	public void onPraiseClick(int position) {
		// Praise sets ispraise to 1 and raises the count (4 becomes 5). toggleLike gets 1 here and
		// 0 on cancel.
		int praiseCount = activity.friendsStates.get(position).getPraiseCount();
		activity.friendsStates.get(position).setIspraise(1);
		activity.friendsStates.get(position).setPraiseCount(praiseCount+1);
		activity.adapter.notifyDataSetChanged();
		activity.toggleLike(activity.friendsStates.get(position).getDiaryId(),1);
	}

	@Override
	public void onCancelPraiseClick(int position) {
		int praiseCount = activity.friendsStates.get(position).getPraiseCount();
		activity.friendsStates.get(position).setPraiseCount(praiseCount - 1);
		activity.friendsStates.get(position).setIspraise(0);
		activity.adapter.notifyDataSetChanged();
		activity.toggleLike(activity.friendsStates.get(position).getDiaryId(), 0);
	}
}
