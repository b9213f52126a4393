/*
 * Holds the person details of an order: age, gender, nickname, head photo URL, personChatId and
 * zuzuid. Each field has a plain getter and setter.
 */
package com.pellemex.zuzuapp.content.domain;

public class OrderUserBean {
	private int age;
	/**
	 * A primitive int, so an unset gender reads as 0. RequireCardBean, by contrast, reports a
	 * missing gender as -1.
	 */
	private int gender;
	private String headPhotoUrl;
	private String nickname;
	private String personChatId;
	private int zuzuid;

	public int getAge() {
		return age;
	}

	public int getGender() {
		return gender;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPersonChatId() {
		return personChatId;
	}

	public int getZuzuid() {
		return zuzuid;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setHeadPhotoUrl(String headPhotoUrl) {
		this.headPhotoUrl = headPhotoUrl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPersonChatId(String personChatId) {
		this.personChatId = personChatId;
	}

	public void setZuzuid(int zuzuid) {
		this.zuzuid = zuzuid;
	}

}
