/*
 * Report reason filled in by Gson, pairing a display label with the code that is sent when
 * reporting.
 */
package com.pellemex.zuzuapp.personal.activity;

public class ReportItem {
	private String label;
	private int code;
	public String getLabel() {
		return label;
	}
	public int getCode() {
		return code;
	}
	
}
