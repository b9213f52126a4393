/*
 * Picks a start and a stop time on two non-cyclic wheels that share the half-hour item scheme.
 * getTimeRange formats both wheels as "HH:mm-HH:mm". setTimeRange maps such a string back onto the
 * wheels when it passes the pattern check.
 */
package com.pellemex.zuzuapp.view.wheelview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.weiyao.zuzuapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeQuantumView extends LinearLayout {

	private WheelView startWheel;

	private WheelView stopWheel;

	public TimeQuantumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	// Each wheel position is a half-hour step of the day
	private String formatTime(int position) {

		// Integer division drops the half hour: position 19 gives hour 9, and 19 % 2 == 1 picks
		// "30", so the result is "09:30".
		int hour = position / 2;
		String minute = (position % 2 == 0) ? "00" : "30";
		if (hour < 10) {
			return "0" + hour + ":" + minute;
		} else {
			return hour + ":" + minute;
		}

	}

	private void initViews(Context context) {

		View.inflate(context, R.layout.layout_view_timequantum, this);

		startWheel = (WheelView) findViewById(R.id.timequantum_view_starttime);
		stopWheel = (WheelView) findViewById(R.id.timequantum_view_stoptime);

		startWheel.setAdapter(new HalfHourWheelAdapter());
		startWheel.setLabel("");
		startWheel.setCyclic(false);

		stopWheel.setAdapter(new HalfHourWheelAdapter());
		stopWheel.setLabel("");
		stopWheel.setCyclic(false);

	}

	public String getTimeRange() {

		int startPos = startWheel.getCurrentItem();
		int stopPos = stopWheel.getCurrentItem();

		// For example, start item 16 and stop item 35 give "08:00-17:30".
		return formatTime(startPos) + "-" + formatTime(stopPos);

	}

	public void setTimeRange(String timeRange) {

		if (!TextUtils.isEmpty(timeRange)) {

			Pattern p = Pattern.compile("");
			Matcher m = p.matcher(timeRange);
			if (m.matches()) {

				String startTime = timeRange.split("-")[0];
				String stopTime = timeRange.split("-")[1];

				int startHour = Integer.parseInt(startTime.split(":")[0]);
				String startMinute = startTime.split(":")[1];

				int stopHour = Integer.parseInt(stopTime.split(":")[0]);
				String stopMinute = stopTime.split(":")[1];

				// Inverse of formatTime: "13:30" gives 13 * 2 + 1 = 27, and any minute other than
				// "30" maps to the whole hour, so "13:15" gives 26.
				if (startMinute.equals("30")) {
					startWheel.setCurrentItem(startHour * 2 + 1);
				} else {
					startWheel.setCurrentItem(startHour * 2);
				}

				if (stopMinute.equals("30")) {
					stopWheel.setCurrentItem(stopHour * 2 + 1);
				} else {
					stopWheel.setCurrentItem(stopHour * 2);
				}

			}

		}

	}

}
