/*
 * Getter-only skill category with an id, a display name and an image address.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 首页技能分类
 */
public class HomepageSkillBean {

	private int skillId;
	private String name;
	private String image;

	public int getSkillId() {
		return skillId;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}
}
