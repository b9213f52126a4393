/*
 * Label with a selection state; id and label are fixed at construction, and only flag changes
 * afterward, through setFlag.
 */
package com.pellemex.zuzuapp.content.domain;

/**
 * 评价标签，flag是否选中
 */
public class AddLabelBean {

	private int id;
	private boolean flag;
	private String label;

	public AddLabelBean(int id, boolean flag, String label) {
		this.id = id;
		this.flag = flag;
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
