/*
 * Holds a week label and a weekNum string with accessors, plus a public status flag.
 */
package com.pellemex.zuzuapp.content.domain;

public class WeekBean {
	private String week;
	private String weekNum;
	/**
	 * Public with no accessor, so callers read and write it directly; it defaults to false.
	 */
	public boolean status ;
	public String getWeek() {
		return week;
	}
	public String getWeekNum() {
		return weekNum;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public void setWeekNum(String weekNum) {
		this.weekNum = weekNum;
	}
	
   

}
