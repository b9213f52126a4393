/*
 * Runs the blacklist change once the user confirms the dialog; cancelling does nothing.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.view.DialogCallback;

class BlacklistConfirmCallback implements DialogCallback {
	 final  BlacklistClickListener owner;

	    BlacklistConfirmCallback(BlacklistClickListener owner) {
	       this.owner = owner;
	    }

	    @Override
	    public void onConfirm(Object data) {
	       // Sends 1 when the user is already cached as blacklisted and 0 when not;
	       // BlacklistRequestCallBack treats 0 as the add path and any other value as removal.
	       if(AppDataCache.isBlacklisted(this.owner.activity.userId + "")) {
	          this.owner.activity.toggleBlacklist(this.owner.activity.userId, 1);
	       } else {
	          this.owner.activity.toggleBlacklist(this.owner.activity.userId, 0);
	       }

	    }

	    @Override
	    public void cancel() {
	    }
	}
