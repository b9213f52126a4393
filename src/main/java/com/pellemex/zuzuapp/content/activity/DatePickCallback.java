/*
 * Takes the date picked in NPersonalMsgActivity's dialog and stores the day count from daysFromNow
 * plus one in the activity's status. The date goes into the date row only if that count is
 * positive.
 */
package com.pellemex.zuzuapp.content.activity;

import java.text.ParseException;

import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.SelectionCallback;

class DatePickCallback implements SelectionCallback {
	final DatePickClickListener clickListener;

	DatePickCallback(DatePickClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onValueSelected(Object value) {
	}

	@Override
	public void onValueSelected(String value) {
		try {
			// For example, daysFromNow returning 0 gives status 1 and the date is accepted, while
			// -1 gives 0 and shows the invalid-time toast. A ParseException leaves status
			// unchanged and is only logged.
			clickListener.personal.status = DateUtils.daysFromNow(value) + 1;
			if (clickListener.personal.status <= 0) {
				ToastUtils.show(clickListener.personal.getApplicationContext(), "时间无效");
			} else {
				clickListener.personal.dateItem.setOperator(value);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
