/*
 * Holds a tag text with its _id and pid, plus an isSelected flag that starts false.
 */
package com.pellemex.zuzuapp.content.domain;

public class TagBean {
	private int pid;
	private String tag;
	private boolean isSelected;
	private int _id;

	public int getPid() {
		return pid;
	}

	public String getTag() {
		return tag;
	}

	public int get_id() {
		return _id;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	/**
	 * The boolean accessors follow isSelected and setSelected naming rather than get and set.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
}
