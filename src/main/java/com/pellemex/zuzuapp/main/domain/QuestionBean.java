/*
 * Read-only holder for one question listed under a skill: with no setters or constructor
 * arguments, its fields keep null or 0 unless a reflection-based parser fills them.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 技能详情中的问答：count是问题数，listen_price是偷听价格（分）
 */
public class QuestionBean {

	private String question;
	private int count;
	private String headPhotoUrl;
	private int listen_price;

	public String getQuestion() {
		return question;
	}

	public int getCount() {
		return count;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public int getListen_price() {
		return listen_price;
	}
}
