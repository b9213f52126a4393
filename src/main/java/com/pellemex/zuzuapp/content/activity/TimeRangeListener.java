/*
 * Checks a time range picked in a dialog for DownOrderRent. A negative length is rejected with a
 * toast. A valid range is shown, and for some price types the price text is recomputed.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;

import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.DialogCallback;

class TimeRangeListener implements DialogCallback {
	final DownOrderRent rent;

	TimeRangeListener(DownOrderRent rent) {
		this.rent = rent;
	}

	@Override
	public void onConfirm(Object obj) {
		String time = (String) obj;
		// The value is split on '-' into start and end, so it must contain a dash.
		String[] temp = time.split("-");
		int difference = DateUtils.minutesBetween(temp[0], temp[1]);
		Log.e(rent.logTag, "difference-->" + difference + " startTime-->"
				+ temp[0] + "  stoptime-->" + temp[1]);
		if (difference < 0) {
			ToastUtils.show(rent.getApplicationContext(), "结束时间不能小于开始时间");
		} else {
			rent.timeItem.setText((String) obj);
			if (rent.priceType == 0 || rent.priceType == 102) {
				// Applies only for priceType 0 or 102: minutes / 60 × price / 100, so 90 minutes
				// at price 2000 shows 30.0.
				rent.priceText.setText(difference / 60f * rent.price / 100 + "");
			}
		}
	}

	@Override
	public void cancel() {
	}

}
