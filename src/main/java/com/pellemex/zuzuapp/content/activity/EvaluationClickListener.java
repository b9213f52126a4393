/*
 * Opens the business discussion detail for the lease when the skill has any ratings, and otherwise
 * shows a no-evaluation toast.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class EvaluationClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	EvaluationClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The sum of the bad, good and best counts decides: 0+0+0 shows the toast, while 0+2+1
		// opens the screen.
		if (activity.skillDetail.getScore().getBad()
				+ activity.skillDetail.getScore().getGood()
				+ activity.skillDetail.getScore().getBest() == 0) {
			ToastUtils.show(
					activity.getApplicationContext(), "暂无交易信用评价");
		} else {
			// leaseId is sent as a string by appending "", together with the user's nickname and
			// id.
			activity.startActivity(new Intent(activity,
					BuinessDicuzzDetail.class)
					.putExtra("id", activity.leaseId + "")
					.putExtra("name", activity.user.getNickName())
					.putExtra("userid", activity.user.get_id()));
		}
	}
}
