/*
 * Same sid and sk pair as FirstLabelBean, without an icon or children.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 三级技能标签
 */
public class NLabelBean {

	private int sid;
	private String sk;

	public int getSid() {
		return sid;
	}

	public String getSk() {
		return sk;
	}
}
