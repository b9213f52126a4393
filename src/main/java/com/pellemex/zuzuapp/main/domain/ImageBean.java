/*
 * One image address, used as the list element in SkillUserBean.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 图片地址
 */
public class ImageBean {

	private String image;

	public String getImage() {
		return image;
	}
}
