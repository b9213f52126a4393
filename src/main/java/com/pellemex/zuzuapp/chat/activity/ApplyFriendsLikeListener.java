/*
 * Passes an adapter row action, with its list position and chosen status, straight to the
 * activity's updateApplyStatus.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.chat.adapter.ActionListener;

class ApplyFriendsLikeListener implements ActionListener {
	final ApplyFriendsActivity activity;

	ApplyFriendsLikeListener(ApplyFriendsActivity aplyfriendsactivity) {
		this.activity = aplyfriendsactivity;
	}

	@Override
	public void onAction(int pos, int status) {
		activity.updateApplyStatus(pos, status);
	}

}
