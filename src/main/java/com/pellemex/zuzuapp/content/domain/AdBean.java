/*
 * Option holder in which code is read-only and flag can be written freely.
 */
package com.pellemex.zuzuapp.content.domain;

/**
 * 意见反馈选项，flag是否选中
 */
public class AdBean {

	private String code;
	public boolean flag;

	public String getCode() {
		return code;
	}
}
