/*
 * Getter-only record of one posted item; its id field is named _id, unlike the id field of the
 * other beans.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 我的发布记录：price是价格（分）
 */
public class NRentRecordBean {

	private int _id;
	private String img;
	private String skill;
	private int price;
	private String priceType;
	private String ask;
	/**
	 * createTime is a long; the class does not fix its unit.
	 */
	private long createTime;

	public int get_id() {
		return _id;
	}

	public String getImg() {
		return img;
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

	public String getAsk() {
		return ask;
	}

	public long getCreateTime() {
		return createTime;
	}
}
