/*
 * Top level of a label tree; second holds its child SecondLabelBean entries and stays null if
 * never set.
 */
package com.pellemex.zuzuapp.main.domain;

import java.util.List;

/**
 * 一级技能标签和它的二级标签
 */
public class FirstLabelBean {

	private int sid;
	private String sk;
	private String icon;
	private List<SecondLabelBean> second;

	public int getSid() {
		return sid;
	}

	public String getSk() {
		return sk;
	}

	public String getIcon() {
		return icon;
	}

	public List<SecondLabelBean> getSecond() {
		return second;
	}
}
