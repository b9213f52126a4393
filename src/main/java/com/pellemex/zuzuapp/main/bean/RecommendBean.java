/*
 * Getter-only holder for a recommendation card; no field is assigned inside the class.
 */
package com.pellemex.zuzuapp.main.bean;

/**
 * 首页推荐，type是技能id
 */
public class RecommendBean {

	private String headPhotoUrl;
	private String nickname;
	private int type;

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public int getType() {
		return type;
	}
}
