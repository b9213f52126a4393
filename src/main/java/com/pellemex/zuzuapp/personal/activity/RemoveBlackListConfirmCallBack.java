/*
 * Runs when removal is confirmed for the long-pressed row, reading that row's id and chat id from
 * BlackListActivity's current blackList.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class RemoveBlackListConfirmCallBack implements DialogCallback {
	final BlackListLongClickListener listener;
	private final int position;

	RemoveBlackListConfirmCallBack(BlackListLongClickListener blackListLongClickListener, int position) {
		this.listener=blackListLongClickListener;
		this.position=position;
	}

	@Override
	public void onConfirm(Object which) {
		// The position is resolved now, not at long-press time, so it relies on blackList still
		// matching the rows on screen.
		listener.activity.removeBlack(listener.activity.blackList.get(position).get_id(),listener.activity.blackList.get(position).getPersonChatId());
	}

	@Override
	public void cancel() {
		
	}

}
