/*
 * Immutable pair fixed in the constructor: an icon resource id and the name to show.
 */
package com.pellemex.zuzuapp.common.domain;

/**
 * 分享平台：图标资源id和名称
 */
public class ShareItemBean {

	private int id;
	private String name;

	public ShareItemBean(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
