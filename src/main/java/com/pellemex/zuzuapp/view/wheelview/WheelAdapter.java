package com.pellemex.zuzuapp.view.wheelview;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {

	/** 条目数 */
	int getItemsCount();

	/** 第index条的文字；超出范围时为null */
	String getItem(int index);

	/** 最长条目的字数 */
	int getMaximumLength();
}
