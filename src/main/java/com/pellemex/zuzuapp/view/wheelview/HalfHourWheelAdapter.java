/*
 * Produces the 48 half-hour times of a day, always as five-character strings.
 */
package com.pellemex.zuzuapp.view.wheelview;

/**
 * 一天中每半小时一条：00:00, 00:30 … 23:30
 */
public class HalfHourWheelAdapter implements WheelAdapter {

	@Override
	public int getItemsCount() {
		return 48;
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= 48) {
			return null;
		}
		// Two items per hour; index 19 gives hour 9, and because 19 is odd the item is "09:30".
		int hour = index / 2;
		return (hour < 10 ? "0" + hour : "" + hour) + (index % 2 == 0 ? ":00" : ":30");
	}

	@Override
	public int getMaximumLength() {
		return 5;
	}
}
