/*
 * Read-only holder: the fields have no setters and no constructor sets them.
 */
package com.pellemex.zuzuapp.main.bean;

/**
 * 首页轮播图：图片地址和点击打开的链接
 */
public class BannerBean {

	private String url;
	private String link;

	public String getUrl() {
		return url;
	}

	public String getLink() {
		return link;
	}
}
