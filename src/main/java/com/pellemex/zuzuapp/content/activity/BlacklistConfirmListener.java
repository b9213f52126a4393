/*
 * Runs after the user confirms the blacklist dialog, and asks the skill activity to flip the
 * viewed user's blacklist state.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.view.DialogCallback;

class BlacklistConfirmListener implements DialogCallback {
	final SkillBlacklistClickListener owner;

	BlacklistConfirmListener(SkillBlacklistClickListener skillBlacklistClickListener) {
		this.owner = skillBlacklistClickListener;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void onConfirm(Object data) {
		// Already blacklisted sends 1, which BlacklistUpdateCallback treats as removal; otherwise
		// 0, meaning add.
		boolean add = AppDataCache.isBlacklisted(owner.activity.userId+"");
		if (add) {
			owner.activity.toggleBlacklist(owner.activity.userId, 1);
		} else {
			owner.activity.toggleBlacklist(owner.activity.userId, 0);
		}
	}
}
