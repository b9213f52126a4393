/*
 * Read-only profile of a skill's publisher: only getters exist, so every field stays null, 0 or
 * 0.0 until a reflection-based parser fills it by name.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 技能的发布者
 */
public class SUserBean {

	private int _id;
	private String nickName;
	private String personChatId;
	private int skillCnt;
	private String headPhotoUrl;
	private int age;
	private int gender;
	/**
	 * zuzuid is an int here, while UserBean keeps its zuzuid as a String.
	 */
	private int zuzuid;
	/**
	 * score is a float, so fractional ratings survive parsing.
	 */
	private float score;

	public int get_id() {
		return _id;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPersonChatId() {
		return personChatId;
	}

	public int getSkillCnt() {
		return skillCnt;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public int getAge() {
		return age;
	}

	public int getGender() {
		return gender;
	}

	public int getZuzuid() {
		return zuzuid;
	}

	public float getScore() {
		return score;
	}
}
