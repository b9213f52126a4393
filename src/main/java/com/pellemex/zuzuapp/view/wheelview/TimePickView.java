/*
 * Shows two cyclic number wheels for a time of day, hours 0 to 23 and minutes 0 to 59, both set to
 * 0 when the view is inflated.
 */
package com.pellemex.zuzuapp.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.weiyao.zuzuapp.R;

public class TimePickView extends LinearLayout {

	private WheelView hourWheel;

	private WheelView minuteWheel;

	public TimePickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void setupWheels() {

		hourWheel.setAdapter(new NumericWheelAdapter(0, 23, ""));
		hourWheel.setLabel("");
		// Cyclic, so scrolling past 23 wraps to 0, just as the minute wheel wraps past 59.
		hourWheel.setCyclic(true);
		hourWheel.setCurrentItem(0);

		minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, ""));
		minuteWheel.setLabel("");
		minuteWheel.setCyclic(true);
		minuteWheel.setCurrentItem(0);

	}

	private void initViews(Context context) {
		View.inflate(context, R.layout.layout_view_timepick, this);
		hourWheel = (WheelView) findViewById(R.id.timepick_view_year);
		minuteWheel = (WheelView) findViewById(R.id.timepick_view_month);
		setupWheels();

	}

}
