/*
 * Pairs a text tag with an int count cnt, using plain getters and setters.
 */
package com.pellemex.zuzuapp.content.domain;

public class ImpressBean {
	private int cnt;
	private String tag;

	public int getCnt() {
		return cnt;
	}

	public String getTag() {
		return tag;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
