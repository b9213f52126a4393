/*
 * Builds a year, month and day picker from three WheelViews inflated from a layout. Wheel
 * positions are zero-based: a year item is an offset from startYear, a month item is month minus
 * 1, and a day item is day minus 1. initRanges fills the year and month wheels and hooks
 * wheelListener to both. updateDayWheel rebuilds the day wheel for a chosen year and month, and
 * getDate reads all three back as a yyyy-MM-dd string.
 */
package com.pellemex.zuzuapp.view.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.weiyao.zuzuapp.R;

import java.util.Calendar;

@SuppressLint("NewApi") public class DatePickView extends LinearLayout {

    WheelView yearWheel;

    WheelView monthWheel;

    private WheelView dayWheel;

    private int startYear = 1950;

    OnWheelChangedListener wheelListener = new WheelScrollListener(this);

    public DatePickView(Context context) {
        super(context, null, 0);
        initViews(context);
    }

    public DatePickView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public DatePickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.layout_view_datepick, this);
        yearWheel = (WheelView)findViewById(R.id.datepick_view_year);
        monthWheel = (WheelView)findViewById(R.id.datepick_view_month);
        dayWheel = (WheelView)findViewById(R.id.datepick_view_day);
        // By default the year wheel runs from 1950 to the current year.
        initRanges(0, 1950);

    }

    // year is an offset from startYear, month is zero-based
    final void updateDayWheel(int year, int month) {

        int days = getDaysInMonth(year, month + 1);
        // Keeps the day index inside the new month: with day 31 selected (item 30) and a switch to
        // April, days is 30, so 30 <= 30 resets the wheel to day 1.
        if(days <= dayWheel.getCurrentItem()) {
            dayWheel.setCurrentItem(0);
        }
        dayWheel.setAdapter(new NumericWheelAdapter(1, days, ""));

    }

    private int getDaysInMonth(int year, int month) {

        // Gregorian rule on the absolute year: with startYear 1950, an offset of 50 gives 2000,
        // which is divisible by 400, so February has 29 days; 1900 fails both tests and gets 28.
        boolean isLeapYear = (startYear + year) % 4 == 0 && (startYear + year) % 100 != 0
                || (startYear + year) % 400 == 0;
        switch(month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 2:
                if(isLeapYear) {
                    return 29;
                }
                return 28;

            default:
                return 30;

        }

    }

    public String getDate() {

        String date = "";
        // For example, startYear 1950, year item 40, month item 2 and day item 4 give
        // "1990-03-05".
        date += (yearWheel.getCurrentItem() + startYear);

        int month = monthWheel.getCurrentItem() + 1;
        if(month < 10) {
            date += ("-0" + month);
        } else {
            date += ("-" + month);
        }

        int day = dayWheel.getCurrentItem() + 1;
        if(day < 10) {
            date += ("-0" + day);
        } else {
            date += ("-" + day);
        }

        return date;

    }

    public void initRanges(int yearsBeforeNow, int startYear) {

        this.startYear = startYear;

        Calendar calendar = Calendar.getInstance();
        // The last selectable year is the current year minus yearsBeforeNow, so a value of 18 ends
        // the range 18 years back.
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, calendar.get(Calendar.YEAR) - yearsBeforeNow));
        yearWheel.setLabel("");
        yearWheel.setCyclic(false);
        yearWheel.addChangingListener(wheelListener);
        // Items are offsets, so today is selected by subtracting startYear here, and by the
        // zero-based MONTH and by DAY_OF_MONTH minus 1 below.
        yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);

        monthWheel.setAdapter(new NumericWheelAdapter(1, 12, ""));
        monthWheel.setLabel("");
        monthWheel.setCyclic(true);
        monthWheel.addChangingListener(wheelListener);
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));

        dayWheel.setLabel("");
        dayWheel.setCyclic(true);
        dayWheel.setCurrentItem( calendar.get(Calendar.DAY_OF_MONTH)-1);
    }

    public void setDate(int year, int month, int day) {

        yearWheel.setCurrentItem(year - startYear);
        monthWheel.setCurrentItem(month - 1);
        // Rebuilds the day range before setting the day, so a day such as 29 is applied against
        // the right month length.
        updateDayWheel(year - startYear, month - 1);
        dayWheel.setCurrentItem(day - 1);

    }

}
