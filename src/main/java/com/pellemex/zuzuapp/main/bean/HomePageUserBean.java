/*
 * Read-only home list entry with getters only; nothing in the class assigns its fields, so they
 * keep Java defaults unless filled from outside.
 */
package com.pellemex.zuzuapp.main.bean;

/**
 * 首页用户列表的一项：id是技能（lease）id，price是价格（分），chengjiao是成交数
 */
public class HomePageUserBean {

	private int id;
	private String headPhotoUrl;
	private String image;
	private int level;
	private int gender;
	private String skill;
	/**
	 * Example: 1500 stands for 15.00 in the main currency unit.
	 */
	private int price;
	private String priceType;
	private int chengjiao;
	private String skill_detail;
	private String nickname;
	private int age;
	private String areaName;

	public int getId() {
		return id;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public String getImage() {
		return image;
	}

	public int getLevel() {
		return level;
	}

	public int getGender() {
		return gender;
	}

	public String getSkill() {
		return skill;
	}

	public int getPrice() {
		return price;
	}

	public String getPriceType() {
		return priceType;
	}

	public int getChengjiao() {
		return chengjiao;
	}

	public String getSkill_detail() {
		return skill_detail;
	}

	public String getNickname() {
		return nickname;
	}

	public int getAge() {
		return age;
	}

	public String getAreaName() {
		return areaName;
	}
}
