/*
 * Dialog callback that calls toggleFollow on the skill activity when the user confirms; cancelling
 * does nothing.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class FollowConfirmListener implements DialogCallback {
	final SkillFollowClickListener owner;

	FollowConfirmListener(SkillFollowClickListener skillFollowClickListener) {
		this.owner = skillFollowClickListener;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void onConfirm(Object data) {
		owner.activity.toggleFollow();
	}
}
