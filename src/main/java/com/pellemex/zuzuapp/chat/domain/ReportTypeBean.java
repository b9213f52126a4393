/*
 * Read-only pair of a numeric report type and its display text; neither has a setter.
 */
package com.pellemex.zuzuapp.chat.domain;

/**
 * 举报类型
 */
public class ReportTypeBean {
	/** 举报类型id，作为举报的type提交 */
	private int id;
	/** 列表中显示的文字 */
	private String code;

	public int getId() {
		return id;
	}

	public String getCode() {
		return code;
	}
}
