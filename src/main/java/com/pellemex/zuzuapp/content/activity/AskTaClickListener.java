/*
 * Opens AskTaActivity with the user's nickname, the lease id, the first detail image as "headUrl"
 * and the question price, all read from state the host activity loaded earlier.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

class AskTaClickListener implements View.OnClickListener {
	final NOrderObjecMessageActivity activity;

	AskTaClickListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AskTaActivity.class)
				.putExtra("name", activity.user.getNickName())
				.putExtra("leaseId", activity.leaseId)
				.putExtra(
						"headUrl",
						activity.skillDetail.getDetail().getImg() == null
								|| activity.skillDetail.getDetail().getImg().size() == 0 ? ""
								: activity.skillDetail.getDetail().getImg()
										.get(0).getImage())
				.putExtra("price",
						activity.skillDetail.getDetail().getQuestion_price()));
	}
}
