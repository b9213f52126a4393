/*
 * Asks for confirmation when a black-list row is long-pressed, and passes the row position to
 * RemoveBlackListConfirmCallBack, which performs the removal.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.AdapterView;

class BlackListLongClickListener implements AdapterView.OnItemLongClickListener {
	final BlackListActivity activity;
	BlackListLongClickListener(BlackListActivity blackListActivity) {
		this.activity=blackListActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position is captured now and resolved against activity.blackList only if the user
		// confirms.
		activity.loadingDialog.showNormalDialog("温馨提示", "是否移除黑名单", new RemoveBlackListConfirmCallBack(this,
				position),true);
		// Returning false means the long press is not reported as consumed.
		return false;
	}

}
