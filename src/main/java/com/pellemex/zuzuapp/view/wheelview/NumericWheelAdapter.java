/*
 * Shows the consecutive integers from minValue to maxValue, computing each item from its index
 * instead of storing a list.
 */
package com.pellemex.zuzuapp.view.wheelview;

/**
 * minValue到maxValue的整数；format是String.format的格式，为空时直接显示数字。
 */
public class NumericWheelAdapter implements WheelAdapter {

	private int minValue;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		// Both ends are included, so 1 to 12 gives 12 items.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		// An empty format counts the same as null, and the item is the plain number.
		return format == null || format.length() == 0 ? Integer.toString(value) : String.format(format, value);
	}

	@Override
	public int getMaximumLength() {
		// Counts the characters of the two ends, minus sign included, and ignores any format; the
		// range -5 to 10 gives 2.
		return Math.max(Integer.toString(maxValue).length(), Integer.toString(minValue).length());
	}
}
