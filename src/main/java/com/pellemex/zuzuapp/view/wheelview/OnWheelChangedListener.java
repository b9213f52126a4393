/*
 * Called with the wheel and its previous and new item indexes after the current item changes.
 */
package com.pellemex.zuzuapp.view.wheelview;

/**
 * 滚轮当前条目改变时回调
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
