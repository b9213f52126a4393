/*
 * Shows a confirm dialog for following or unfollowing, worded from the loaded user's status.
 * FollowConfirmListener then performs the toggle.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class SkillFollowClickListener implements View.OnClickListener {
	final BuinessSkillActivity activity;

	SkillFollowClickListener(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onClick(View view) {
		String msg = null;
		// Status 1 is the followed state set by FollowToggleCallback.
		if (activity.infoBean.getUser().getStatus() == 1) {
			msg = "是否取消关注？";
		} else {
			msg = "是否添加关注？";
		}
		activity.loadingDialog.showNormalDialog("温馨提示", msg, new FollowConfirmListener(this), true);
	}
}
