/*
 * Holder for one friend's post in the feed: publisher details, post content and counters. Only the
 * like flag, like count and read count have setters, so those three are the only values that
 * change after loading.
 */
package com.pellemex.zuzuapp.chat.domain;

/**
 * 好友动态
 */
public class FriendsStateBean {
	/** 发布者id */
	private int _id;
	/** 动态id */
	private int diaryId;
	private String personChatId;
	private String nickname;
	private String headPhotoUrl;
	private int age;
	private int gender;
	private int area;
	private long createTime;
	private String dyname;
	/** 逗号分隔的图片地址 */
	private String images;
	/** 0 未点赞，1 已点赞 */
	private int ispraise;
	private int praiseCount;
	private int readCount;

	public int get_id() {
		return _id;
	}

	public int getDiaryId() {
		return diaryId;
	}

	public String getPersonChatId() {
		return personChatId;
	}

	public String getNickname() {
		return nickname;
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

	public int getArea() {
		return area;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getDyname() {
		return dyname;
	}

	public String getImages() {
		return images;
	}

	public int getIspraise() {
		return ispraise;
	}

	public void setIspraise(int ispraise) {
		this.ispraise = ispraise;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	/**
	 * The like flag and like count are set separately, so a caller toggling a like must update
	 * both, e.g. ispraise 0 to 1 and praiseCount 12 to 13.
	 */
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}
}
