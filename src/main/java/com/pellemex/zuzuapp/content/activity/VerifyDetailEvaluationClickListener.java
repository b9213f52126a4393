/*
 * Click handler that leads from the business verification detail to its evaluations. It chooses
 * between a toast and BuinessDiscuzzDetail from the sale counts on activity.infoBean.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class VerifyDetailEvaluationClickListener implements View.OnClickListener {
	final BuinessVerfiDetailActivity activity;

	VerifyDetailEvaluationClickListener(BuinessVerfiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		 // Opens the evaluation detail only when the bad, best and good counts sum to a nonzero
		 // value. A zero sum shows a toast instead.
		 if (activity.infoBean.getSaleCount().getBad()+activity.infoBean.getSaleCount().getBest()+activity.infoBean.getSaleCount().getGood() == 0) {
			// Example: bad 0, best 0 and good 0 sum to 0 and land here; good 1 alone would open
			// the detail instead.
			ToastUtils.show(activity.getApplicationContext(), "暂无交易信用评价");
		} else {
			// Passes the shown user's _id under the key "jId".
			activity.startActivity(new Intent(activity,
					BuinessDiscuzzDetail.class).putExtra("jId",
							activity.infoBean.getUser().get_id()));
		}
	}
}
