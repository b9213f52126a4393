/*
 * Getter-only entry with a photo address, a nickname and a float score.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 技能详情中的评价
 */
public class MsgBean {

	private String headPhotoUrl;
	private String nickname;
	private float score;

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public float getScore() {
		return score;
	}
}
