/*
 * Click listener that asks the user to confirm cancelling the order through the activity's loading
 * dialog, passing a MeetOrderCancelCallback built around itself.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

class MeetOrderCancelClickListener implements View.OnClickListener {
	final MeetOrderPrvActivity activity;

	MeetOrderCancelClickListener(MeetOrderPrvActivity meetOrderPrvActivity) {
		activity = meetOrderPrvActivity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog.showNormalDialog("温馨提示", "您确定要取消订单吗?", new MeetOrderCancelCallback(this), true);
	}

}
