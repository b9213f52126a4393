/*
 * Read-only rentable item offered from the chat screen; price is an int in cents, so a value of
 * 1500 means 15.00.
 */
package com.pellemex.zuzuapp.chat.domain;

/**
 * 聊天页可下单的出租项
 */
public class ChatDownOrderBean {
	/** 出租项id */
	private int _id;
	private String skill;
	/** 价格，单位分 */
	private int price;
	private String unit;

	public int get_id() {
		return _id;
	}

	public String getSkill() {
		return skill;
	}

	public int getPrice() {
		return price;
	}

	public String getUnit() {
		return unit;
	}
}
