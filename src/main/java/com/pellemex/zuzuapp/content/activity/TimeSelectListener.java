/*
 * Accepts a date chosen for DownOrderRent when DateUtils.daysFromNow(val) + 1 is positive, and
 * then shows the date with its weekday. Otherwise it shows an invalid-time toast.
 */
package com.pellemex.zuzuapp.content.activity;

import java.text.ParseException;

import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.SelectionCallback;

class TimeSelectListener implements SelectionCallback {
	final DownOrderRent rent;

	TimeSelectListener(DownOrderRent rent) {
		this.rent = rent;
	}

	@Override
	public void onValueSelected(String val) {
		try {
			// Example: daysFromNow of 0 gives 1 and is accepted, while -1 gives 0 and is rejected;
			// unusedCounter keeps the value either way.
			rent.unusedCounter  = DateUtils.daysFromNow(val) + 1;
			if (rent.unusedCounter <= 0) {
				ToastUtils.show(rent.getApplicationContext(), "时间无效");
			} else {
				rent.dateItem.setText(val);
				rent.dateItem.setDesc(DateUtils.getWeekday(val, 1));
			}
		} catch (ParseException e) {
			// A date that fails to parse is only logged, and dateItem is left unchanged.
			e.printStackTrace();
		}
	}

	@Override
	public void onValueSelected(Object e) {

	}
}
