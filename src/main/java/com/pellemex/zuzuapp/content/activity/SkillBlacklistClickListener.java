/*
 * Asks the user to confirm a blacklist change, worded to match the current cached state. On
 * confirmation, BlacklistConfirmListener performs the change.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.AppDataCache;

class SkillBlacklistClickListener implements View.OnClickListener {
	final BuinessSkillActivity activity;

	SkillBlacklistClickListener(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onClick(View view) {
		String msg = null;
		// The cache is keyed by the user id converted to a string, the same key
		// BlacklistUpdateCallback writes.
		boolean add = AppDataCache.isBlacklisted(activity.userId+"");
		if (add) {
			msg = "确认将对方从黑名单中移出吗？";
		} else {
			msg = "拉黑后将屏蔽对方的聊天信息，是否拉黑？";
		}
		activity.loadingDialog.showNormalDialog("温馨提示", msg, new BlacklistConfirmListener(this), true);
	}
}
