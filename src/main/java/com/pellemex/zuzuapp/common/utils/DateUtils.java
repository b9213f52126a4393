/*
 * Static helpers that parse and format dates and times for display. They cover clock strings to
 * minutes, millisecond durations to clock text, chat and relative timestamps, weekday and zodiac
 * names, day counts, and the next hourly time slot. The code uses the device's default time zone
 * through Calendar, Date and SimpleDateFormat. getTodayRange and getYesterdayRange build TimeInfo
 * windows from local midnight to 23:59:59.999, which isToday, isInYesterday, formatRelativeTime
 * and daysFromNow rely on. String inputs are split on fixed separators without a format check, so
 * malformed text throws from parsing or array indexing.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.res.Resources;
import android.util.Log;

import com.hyphenate.util.TimeInfo;
import com.pellemex.zuzuapp.GlobalApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

	/** 摩羯座 12/22 ~ 1/19 */

	/** 水瓶座 1/20 ~ 2/18 */

	/** 双鱼座 2/19 ~ 3/20 */

	/** 白羊座 3/21 ~ 4/19 */

	/** 金牛座 4/20 ~ 5/20 */

	/** 双子座 5/21 ~ 6/21 */

	/** 巨蟹座 6/22 ~ 7/22 */

	/** 狮子座 7/23 ~ 8/22 */

	/** 处女座 8/23 ~ 9/22 */

	/** 天秤座 9/23 ~ 10/23 */

	/** 天蝎座 10/24 ~ 11/22 */

	/** 射手座 11/23 ~ 12/21 */
	private static String[] zodiacNames = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
			"双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };

	/**
	 * Entry m-1 is the first day in month m that belongs to the next sign. zodiacNames has 13
	 * entries and repeats 摩羯座 at the end, so index month is valid for December. E.g. 8-1 is before
	 * 23 and gives zodiacNames[7], 狮子座, while 8-23 gives zodiacNames[8], 处女座.
	 */
	private static int[] zodiacBoundaryDays = { 20, 19, 21, 20, 21, 22, 23, 23,
			23, 24, 23, 22 };
	
	/**
	 * 计算时间差
	 * 
	 * @param sdate
	 * @param edate
	 * @return
	 */
	public static int minutesBetween(String sdate, String edate) {
		// Both arguments are "HH:mm" strings. The result is negative when edate is earlier and
		// does not wrap past midnight; e.g. "09:30" to "11:15" is 675 − 570 = 105.
		return timeToMinutes(edate) - timeToMinutes(sdate);
	}
	
	public static long nowMillis() {
		// Formats the current time to millisecond precision and parses it back with the same
		// formatter, giving the current epoch milliseconds; 0 is returned if parsing fails.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String curDate = df.format(java.util.Calendar.getInstance().getTime()); // 当期日期
		
		long millis = 0;
		try {
			millis = df.parse(curDate).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return millis;
	}
	
	/**
	 * 把毫秒转化成分钟
	 * 
	 * @param millisecond
	 * @return
	 */
	public static String formatMinutesSeconds(int millisecond) {
		// Whole hours are split off and not printed, so only the minutes within the hour show.
		// E.g. 3,725,000 ms is 3725 s and 62 minutes, giving "02:05".
		int second = millisecond / 1000;
		int minutes = second / 60;
		int hour = 0;
		if (minutes >= 60) {
			hour = minutes / 60;
			minutes = minutes % 60;
		}
		second = second % 60;
		return String.format("%02d:%02d", minutes, second);
	}

	/**
	 * 把毫秒时长转化成 时:分:秒 格式
	 * @param duration 毫秒数
	 * @return
	 */
	public static String formatDuration(long duration) {
		// Hours appear only from 3600 s upward and are written as "0" followed by the hour count.
		// E.g. 3,725,000 ms gives "01:02:05", and 125,000 ms gives "02:05".
		duration = duration / 1000;
		
		StringBuffer sb = new StringBuffer();
		if (duration >= 3600) {
			sb.append("0" + duration / 3600 + ":");
		}
		int minute = (int) ((duration % 3600) / 60);
		if (minute < 10) {
			sb.append("0" + minute + ":");
		} else {
			sb.append(minute + ":");
		}
		int second = (int) (duration % 60);
		if (second < 10) {
			sb.append("0" + second);
		} else {
			sb.append(second);
		}
		return sb.toString();
	}
	
	/**
	 * 获取每天某种格式的时间
	 *
	 * @param dmsl 时间长
	 * @return 格式如今天下午22:20  or 昨天
	 */
	public static String formatChatTime(Long dmsl) { //距1970年1月1日的毫秒数
		//每天的长度
		long cutdmsl = (((dmsl + TimeZone.getDefault().getOffset(dmsl)) % (24 * 60 * 60 * 1000)));//原始时间-时分秒毫秒
		
		// cutdmsl is the local time of day of dmsl, and 24 h minus it is what remained of that
		// day. Elapsed time within that remainder means the same day, and up to one more day means
		// yesterday. E.g. at 22:00 the remainder is 2 h: viewed at 23:00 it shows "22:00", viewed
		// at 10:00 the next day (12 h) it shows "昨天", and later it shows "yyyy.MM.dd".
		java.util.Calendar cal = java.util.Calendar.getInstance();
		long dql = (cal.getTimeInMillis() - dmsl);//现在的时间 距 1970 的毫秒数-原始时间
		
		SimpleDateFormat sdf = null;
		
		if (dql <= (24 * 60 * 60 * 1000 - cutdmsl)) {//在同一天
			sdf = new SimpleDateFormat("HH:mm");
		} else if (dql > (24 * 60 * 60 * 1000 - cutdmsl)
				&& dql < (2 * 24 * 60 * 60 * 1000 - cutdmsl)) {//昨天的
			return "昨天";
		} else {
			sdf = new SimpleDateFormat("yyyy.MM.dd");
		}
		Date date = new Date(dmsl);
		return sdf.format(date);
	}
	
	
	
	/**
	 * 获取星座
	 *
	 * @param birth 出生年月 格式2015-8-1
	 * @return 摩羯座，狮子座等
	 */
	public static String getConstellation(String birth) {
		// birth must be year-month-day separated by dashes; month picks the entry, and a day
		// before the boundary keeps that month's first sign.
		String[] boundDayArr = birth.split("-");
		int month = Integer.parseInt(boundDayArr[1]);
		String boundDay = boundDayArr[2];

		if (Integer.parseInt(boundDay) < zodiacBoundaryDays[month - 1]) {
			return zodiacNames[month - 1];
		} else {
			return zodiacNames[month];
		}
	}
	
	/**
	 * 把时间格式为17:29转化成分钟
	 * @param time
	 * @return
	 */
	public static int timeToMinutes(String time) {
		// Expects hour:minute text; e.g. "17:29" gives 17*60+29 = 1049, and any parts after the
		// second are ignored.
		String[] times = time.split(":");
		int hour = Integer.parseInt(times[0]);
		int minutes = Integer.parseInt(times[1]); 
		return hour*60+minutes;
	}
	
	/**
	 * 获取星期几
	 * 
	 * @param date  格式2015-09-02 结果是星期几
	 * @param type 0:星期几,其他:周几
	 * @return
	 */
	public static String getWeekday(String date, int type) {
		String result = "";
		if (date == null) {
			result = "";
		} else {
			String[] date1 = date.split("-");

			Calendar c = Calendar.getInstance();
			// Calendar months are 0-based, hence the - 1. DAY_OF_WEEK runs from 1 (Sunday) to 7
			// (Saturday), so both name arrays keep an empty slot 0. E.g. "2015-09-02" gives 4,
			// i.e. 星期三 or 周三.
			c.set(Integer.valueOf(date1[0]), Integer.valueOf(date1[1]) - 1,
					Integer.valueOf(date1[2]));
			int i = c.get(Calendar.DAY_OF_WEEK);
            String[] weekDaysName = { "", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
            String[] weekDaysCode = { "", "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
            if (type == 0) {
            	result = weekDaysName[i];
            } else {
            	result = weekDaysCode[i];
            }
		}
		return result;
	}
	
	/**
	 * 日期友好显示
	 */
	public static String formatRelativeTime(Date date) {
		String pattern = null,result;
		Resources res = GlobalApplication.getInstance().getResources();
		// Chinese patterns and Locale.CHINA are chosen when the UI language contains "zh"; any
		// other language gets month-day patterns with Locale.US, including for yesterday.
		boolean isCN = res.getConfiguration().locale.getLanguage().contains("zh");
		Calendar calendar;
		int hour = 0;
		long targetTime = date.getTime();
		
		// Today shows only the time, yesterday adds 昨天 in Chinese, and older dates add month and
		// day; the year is never shown.
		if (isToday(targetTime)) {
			calendar = Calendar.getInstance();
			calendar.setTime(date);
			hour = calendar.get(Calendar.HOUR_OF_DAY); // 24小时制
			pattern = "HH:mm";
		} else if (isInYesterday(targetTime)) {
			if (isCN) {
				pattern = "昨天 HH:mm";
			} else {
				pattern = "MM-dd HH:mm";
			}
		} else {
			if (isCN) {
				pattern = "M月d日 HH:mm";
			} else {
				pattern = "MM-dd HH:mm";
			}
		}
		
		if (isCN) {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
			result = sdf.format(date);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
			result = sdf.format(date);
		}
		
		return result;
	}

	//计算从现在到指定日期的天数
	public static int daysFromNow(String date) throws ParseException {
		
		// A null date returns -1, and a malformed one throws ParseException from parse.
		if (date == null) {
			return -1;
		} else {
			// The date parses to local midnight and is compared with today's local midnight, so
			// tomorrow gives 1 and today gives 0 at any hour.
			long today = getTodayRange().getStartTime();
			Log.e("TAG", today+"毫秒");
			SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");
			Date date2 = SDF.parse(date);
			// Rounding absorbs days of 23 or 25 hours around a daylight-saving change, e.g. 23 h /
			// 24 h = 0.96 rounds to 1; past dates give negative counts.
			long todayafter = date2.getTime();
			//天数 = （指定日期0点时间 - 今天0点时间）/（ 1000*3600*24）
			return (int) Math.round((todayafter - today)/(double)(1000*3600*24));
		}
	}

	public static String getNextTimeSlot() {
		String currentSlot = "";
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minutes = cal.get(Calendar.MINUTE);
		// Before 22:00 the slot starts at the next whole hour, or one hour later from minute 30
		// onward, and hour2 is the slot's end. E.g. 07:10 gives "08:00-09:00" and 08:45 gives
		// "10:00-11:00"; from 22:00 on the slot is fixed.
		if (hour < 22) {
			int hour2 = 0;
			if (minutes < 30) {
				hour2 = hour + 1 + 1;
			} else {
				hour2 = hour + 2 + 1;
			}

			StringBuffer sb = new StringBuffer();
			sb.append(hour2 - 1 >= 10 ? hour2 - 1 : "0" + (hour2 - 1));
			sb.append(":00-");
			sb.append(hour2 >= 10 ? hour2 : "0" + hour2);
			sb.append(":00");
			currentSlot = sb.toString();
		} else {
			currentSlot = "23:00-00:00";
		}
		return currentSlot;
	}
	
	private static boolean isInYesterday(long time) {
		TimeInfo timeRange = getYesterdayRange();
		// The bounds are strict, here and in isToday, so the exact first and last millisecond of
		// the day count as outside it.
		if (time > timeRange.getStartTime() && time < timeRange.getEndTime()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 昨天起止时间
	 *
	 */
	public static TimeInfo getYesterdayRange() {
		// Start and end use separate Calendar instances, each moved back one day and then set to
		// 00:00:00.000 and 23:59:59.999 local time.
		Calendar startTime = Calendar.getInstance();
		startTime.add(Calendar.DAY_OF_MONTH, -1);
		startTime.set(Calendar.HOUR_OF_DAY, 0);
		startTime.set(Calendar.MINUTE, 0);
		startTime.set(Calendar.SECOND, 0);
		startTime.set(Calendar.MILLISECOND, 0);
		long starTimeMillis = startTime.getTime().getTime();
		
		Calendar endTime = Calendar.getInstance();
		endTime.add(Calendar.DAY_OF_MONTH, -1);
		endTime.set(Calendar.HOUR_OF_DAY, 23);
		endTime.set(Calendar.MINUTE, 59);
		endTime.set(Calendar.SECOND, 59);
		endTime.set(Calendar.MILLISECOND, 999);
		long endTimeMillis = endTime.getTime().getTime();
		
		TimeInfo timeRange = new TimeInfo();
		
		timeRange.setStartTime(starTimeMillis);
		timeRange.setEndTime(endTimeMillis);
		
		return timeRange;
	}
	
	private static boolean isToday(long time) {
		TimeInfo timeRange = getTodayRange();
		if (time > timeRange.getStartTime() && time < timeRange.getEndTime()) {
			return true;
		}
		return false;
	}

	/**
	 * 今天起止时间
	 *
	 */
	public static TimeInfo getTodayRange() {
		// Same window for the current local day; daysFromNow uses its start as today's midnight.
		Calendar startTime = Calendar.getInstance();
		startTime.set(Calendar.HOUR_OF_DAY, 0);
		startTime.set(Calendar.MINUTE, 0);
		startTime.set(Calendar.SECOND, 0);
		startTime.set(Calendar.MILLISECOND, 0);
		long starTimeMillis = startTime.getTime().getTime();
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");
		Calendar endTime = Calendar.getInstance();
		endTime.set(Calendar.HOUR_OF_DAY, 23);
		endTime.set(Calendar.MINUTE, 59);
		endTime.set(Calendar.SECOND, 59);
		endTime.set(Calendar.MILLISECOND, 999);
		long endTimeMillis = endTime.getTime().getTime();
		
		TimeInfo timeRange = new TimeInfo();
		
		timeRange.setStartTime(starTimeMillis);
		timeRange.setEndTime(endTimeMillis);
		return timeRange;
	}

}
