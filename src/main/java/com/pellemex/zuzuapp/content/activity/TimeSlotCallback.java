/*
 * Handles the time range confirmed in the time-quantum dialog. It rejects an end before its start,
 * writes the range into the time row and, for hourly pricing, recomputes willing.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.DialogCallback;

class TimeSlotCallback implements DialogCallback {
	final TimeSlotClickListener clickListener;

	TimeSlotCallback(TimeSlotClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onConfirm(Object data) {
		// data must contain a "-" separating start and end, or vs[1] is out of bounds.
		String[] vs = ((String) data).split("-");
		int time = DateUtils.minutesBetween(vs[0], vs[1]);
		// A negative duration returns before the row or price changes, and a duration of zero is
		// accepted.
		if (time < 0) {
			ToastUtils.show(
					clickListener.personal.getApplicationContext(),
					"结束时间不能小于开始时间");
			return;
		}
		clickListener.personal.timeItem.setOperator((String) data);
		// For example, if minutesBetween returns 150 and the price is 2000, willing becomes 150/60
		// × 2000 = 5000. Any other price type keeps willing unchanged.
		if (clickListener.personal.skillDetail.getDetail()
				.getPriceType() != null
				&& clickListener.personal.skillDetail.getDetail()
						.getPriceType().equals("元/小时")) {
			// hourly price times the chosen duration
			clickListener.personal.willing =time/60f * clickListener.personal.skillDetail.getDetail().getPrice();
		}
	}

	@Override
	public void cancel() {

	}
}
