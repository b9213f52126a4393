/*
 * Holds one record made of sender details (nickname, head photo URL, uId, anonymous flag), message
 * text and image, a score, a skill, a timely value with its display name, and a creation time. It
 * is a plain mutable holder with one getter and one setter per field and no validation. Each field
 * therefore keeps its Java default (null, 0 or 0.0f) until it is set.
 */
package com.pellemex.zuzuapp.content.domain;

public class BuinessBean {
	/**
	 * Kept as an int rather than a boolean; this class gives its values no meaning.
	 */
	private int anonymous;
	private String commentImg;
	/**
	 * A raw long; no unit or range is enforced here.
	 */
	private long createTime;
	private String headPhotoUrl;
	private String msg;
	private String nickname;
	private float score;
   private String skill;
	private String timely;
	private String timelyName;
	/**
	 * The accessors are named getuId and setuId, following the field's lower-case first letter.
	 */
	private int uId;
	public int getAnonymous() {
		return anonymous;
	}
	public String getCommentImg() {
		return commentImg;
	}
	public long getCreateTime() {
		return createTime;
	}
	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}
	public String getMsg() {
		return msg;
	}
	public String getNickname() {
		return nickname;
	}
	public float getScore() {
		return score;
	}
	public String getSkill() {
		return skill;
	}
	public String getTimely() {
		return timely;
	}
	public String getTimelyName() {
		return timelyName;
	}
	public int getuId() {
		return uId;
	}
	public void setAnonymous(int anonymous) {
		this.anonymous = anonymous;
	}
	public void setCommentImg(String commentImg) {
		this.commentImg = commentImg;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setHeadPhotoUrl(String headPhotoUrl) {
		this.headPhotoUrl = headPhotoUrl;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public void setSkill(String skill) {
		this.skill = skill;
	}
	public void setTimely(String timely) {
		this.timely = timely;
	}
	public void setTimelyName(String timelyName) {
		this.timelyName = timelyName;
	}
	public void setuId(int uId) {
		this.uId = uId;
	}


	
	
	
}
