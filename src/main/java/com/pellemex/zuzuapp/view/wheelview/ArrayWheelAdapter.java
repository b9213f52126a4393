/*
 * Serves a fixed string array to a wheel. The maximum length is the number the caller passes in,
 * not one computed from the items.
 */
package com.pellemex.zuzuapp.view.wheelview;

/**
 * 字符串数组；length是最长条目的字数。
 */
public class ArrayWheelAdapter implements WheelAdapter {

	private String[] items;
	private int length;

	public ArrayWheelAdapter(String[] items, int length) {
		this.items = items;
		this.length = length;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes return null, and WheelView skips null items when drawing.
		if (index < 0 || index >= items.length) {
			return null;
		}
		return items[index];
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
