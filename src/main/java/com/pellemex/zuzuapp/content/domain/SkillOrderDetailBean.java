/*
 * Holds the details of one invitation: age, ask text, the datetime and timequantum strings, price
 * and rentalrange as strings, contact phone and wechat, an int gender and an _id. It is a plain
 * holder with a getter and a setter for each field and no checks.
 */
package com.pellemex.zuzuapp.content.domain;

/**
 * 技能 邀约 详情
 *
 */
public class SkillOrderDetailBean {
	private String age;
	private String ask;
	private String datetime;
	/**
	 * A primitive int, so a missing gender reads as 0. Unlike RequireCardBean, there is no -1
	 * substitute.
	 */
	private int gender;
	private String phone;
	/**
	 * Kept as a String, so any numeric use needs parsing by the caller.
	 */
	private String price;
	private String rentalrange;
	private String timequantum;
	private String wechat;
	private int _id;
	public String getAge() {
		return age;
	}
	public String getAsk() {
		return ask;
	}
	public String getDatetime() {
		return datetime;
	}
	public int getGender() {
		return gender;
	}
	public String getPhone() {
		return phone;
	}
	public String getPrice() {
		return price;
	}
	public String getRentalrange() {
		return rentalrange;
	}
	public String getTimequantum() {
		return timequantum;
	}
	public String getWechat() {
		return wechat;
	}
	public int get_id() {
		return _id;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setAsk(String ask) {
		this.ask = ask;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRentalrange(String rentalrange) {
		this.rentalrange = rentalrange;
	}
	public void setTimequantum(String timequantum) {
		this.timequantum = timequantum;
	}
	public void setWechat(String wechat) {
		this.wechat = wechat;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
   
}
