/*
 * Click handler for the report action on the lease detail screen. The logged-in user's id is
 * compared with the id of the user on activity.skillDetail to choose between a refusal toast and
 * opening ReportActivity.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.activity.ReportActivity;

class LeaseReportClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	LeaseReportClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Precondition: a logged-in user, skillDetail and user must all be set, because each is
	 * dereferenced without a null check.
	 */
	@Override
	public void onClick(View v) {
		// Reporting an order the current user posted is refused with a toast. Otherwise the report
		// screen gets the poster's id and this lease id.
		if (GlobalApplication.getInstance().getLoginUser().get_id() == activity.skillDetail.getUser()
				.get_id()) {
			ToastUtils.show(activity.getApplicationContext(), "此单由您自己发送，无法举报！");
		} else {
			activity.startActivity(new Intent(activity, ReportActivity.class)
					.putExtra("userID", activity.user.get_id())
					.putExtra("leaseId", activity.leaseId));
		}
	}
}
