/*
 * Mutable holder for the detail of one skill: its ids, prices, count, images, contact fields and
 * descriptive text. Values are only stored and returned; no setter validates, converts or rounds
 * its value, and the accessors are ordered alphabetically by property rather than in field order.
 */
package com.pellemex.zuzuapp.main.domain;

import java.util.List;

public class SkillNextDetail {
	/**
	 * _id and userId are separate ints, and both stay 0 until their setters run.
	 */
	private int _id;

	/**
	 * question_price and price are both plain ints, and this class applies no unit or scale to
	 * either.
	 */
	private int question_price;
	private String ask;
	private int cnt;
	/**
	 * The image list is stored by reference, so later changes the caller makes to it show through
	 * getImg.
	 */
	private List<ImageBean> img;
	private String phone;
	private int price;
	private String priceType;
	private String skill;
	private int skillType;
	private String skill_detail;
	private int userId;
	private String wechat;

	public String getAsk() {
		return ask;
	}

	public int getCnt() {
		return cnt;
	}

	public List<ImageBean> getImg() {
		return img;
	}

	public String getPhone() {
		return phone;
	}

	public int getPrice() {
		return price;
	}

	public String getPriceType() {
		return priceType;
	}

	public int getQuestion_price() {
		return question_price;
	}

	public String getSkill() {
		return skill;
	}

	public int getSkillType() {
		return skillType;
	}

	public String getSkill_detail() {
		return skill_detail;
	}

	public int getUserId() {
		return userId;
	}

	public String getWechat() {
		return wechat;
	}

	public int get_id() {
		return _id;
	}

	public void setAsk(String ask) {
		this.ask = ask;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public void setImg(List<ImageBean> img) {
		this.img = img;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public void setQuestion_price(int question_price) {
		this.question_price = question_price;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setSkillType(int skillType) {
		this.skillType = skillType;
	}

	public void setSkill_detail(String skill_detail) {
		this.skill_detail = skill_detail;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
