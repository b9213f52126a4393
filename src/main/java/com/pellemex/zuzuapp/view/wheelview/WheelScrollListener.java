/*
 * On any change of a wheel it is registered on, rebuilds the date picker's day wheel from the
 * current year and month indexes. The old and new values are not used.
 */
package com.pellemex.zuzuapp.view.wheelview;

/**
 * 年或月改变时更新日的范围
 */
class WheelScrollListener implements OnWheelChangedListener {

	final DatePickView view;

	WheelScrollListener(DatePickView view) {
		this.view = view;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		view.updateDayWheel(view.yearWheel.getCurrentItem(), view.monthWheel.getCurrentItem());
	}
}
