/*
 * Plain mutable holder for one label: an icon string, the int ids pid and sid, the string sk and a
 * nested list of NLabelBean.
 */
package com.pellemex.zuzuapp.main.domain;

import java.util.List;

public class SecondLabelBean {
	private String icon;
	private int pid;
	private int sid;
	private String sk;

	/**
	 * The list is stored and returned as the same reference with no copy, so callers share one
	 * list; it is null until setThird is called.
	 */
	private List<NLabelBean> third;

	public String getIcon() {
		return icon;
	}

	public int getPid() {
		return pid;
	}

	public int getSid() {
		return sid;
	}

	public String getSk() {
		return sk;
	}

	public List<NLabelBean> getThird() {
		return third;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public void setSk(String sk) {
		this.sk = sk;
	}

	public void setThird(List<NLabelBean> third) {
		this.third = third;
	}

}
