/*
 * Builds the confirm dialog for the blacklist button on the detail screen, choosing its question
 * from whether the viewed user is already in the local blacklist cache.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.AppDataCache;

class BlacklistClickListener implements View.OnClickListener {
	  final BuinessVerfiDetailActivity activity;

	   BlacklistClickListener(BuinessVerfiDetailActivity activity) {
	      this.activity = activity;
	   }

	   @Override
	   public void onClick(View v) {
		    String message;
	      // The cache is keyed by the user id as a string.
	      if(AppDataCache.isBlacklisted(activity.userId + "")) {
	         message = "确认将对方从黑名单中移出吗？";
	      } else {
	         message = "拉黑后将屏蔽对方的聊天信息，是否拉黑？";
	      }

	      // BlacklistConfirmCallback checks the cache again on confirm rather than reusing this
	      // choice.
	      this.activity.loadingDialog.showNormalDialog("温馨提示", message, new BlacklistConfirmCallback(this), true);
	   }
	}
