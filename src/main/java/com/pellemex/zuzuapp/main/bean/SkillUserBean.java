/*
 * Getter-only entry for a user offering a skill; nothing in the class assigns its fields.
 */
package com.pellemex.zuzuapp.main.bean;

import com.pellemex.zuzuapp.main.domain.ImageBean;

import java.util.List;

/**
 * 技能下的用户：id是技能（lease）id，price是价格（分），chengjiao是成交数
 */
public class SkillUserBean {

	private int id;
	/**
	 * Each ImageBean carries only an image address; the list stays null unless it is filled from
	 * outside.
	 */
	private List<ImageBean> images;
	private String headPhotoUrl;
	private int level;
	private int gender;
	private String skill;
	/**
	 * Unlike HomePageUserBean's int, price here is a float, though both are given in fen; 1550
	 * stands for 15.50 in the main unit.
	 */
	private float price;
	private String priceType;
	private int chengjiao;
	private int age;
	private String nickname;
	/**
	 * score is a float, the same type as MsgBean's score.
	 */
	private float score;

	public int getId() {
		return id;
	}

	public List<ImageBean> getImages() {
		return images;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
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

	public float getPrice() {
		return price;
	}

	public String getPriceType() {
		return priceType;
	}

	public int getChengjiao() {
		return chengjiao;
	}

	public int getAge() {
		return age;
	}

	public String getNickname() {
		return nickname;
	}

	public float getScore() {
		return score;
	}
}
