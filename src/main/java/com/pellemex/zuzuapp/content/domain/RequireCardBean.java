/*
 * Holds one posted request: contact fields (phone, wechat, address), timing strings (datetime,
 * endtime, timequantum, validity, updatetime), price, age, rentalrange, an image URL, struts, a
 * type, a userId and an _id. It implements Serializable, and most values, numbers included, are
 * kept as strings. Gender is the only field with logic: it is stored as a nullable Integer and
 * read back as -1 when null.
 */
package com.pellemex.zuzuapp.content.domain;

import java.io.Serializable;

public class RequireCardBean implements Serializable {
	/**
	 * Fixed at 1L. Java serialization checks this value when reading back a stored instance, so
	 * changing it breaks reading data written earlier.
	 */
	private static final long serialVersionUID = 1L;
	private String address;
	private String age;
	private String ask;
	private String datetime;
	private String endtime;
	/**
	 * A nullable Integer, so an absent gender can be told apart from a stored 0.
	 */
	private Integer gender;
	private String imgurl;
	private String phone;
	private String price;
	private String rentalrange;
	private String struts;
	private String timequantum;
	private int type;
	private String updatetime;
	private String userId;
	private String validity;
	private String wechat;
	private int _id;

	/**
	 * A static accessor for the serialization version; it always returns 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAddress() {
		return address;
	}

	public String getAge() {
		return age;
	}

	public String getAsk() {
		return ask;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getEndtime() {
		return endtime;
	}

	public Integer getGender() {

		// Maps null to -1. An unset gender returns -1 and a stored 0 or 1 comes back unchanged, so
		// this getter never returns null.
		return (gender == null) ? -1 : gender;
	}

	public String getImgurl() {
		return imgurl;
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

	public String getStruts() {
		return struts;
	}

	public String getTimequantum() {
		return timequantum;
	}

	public int getType() {
		return type;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getUserId() {
		return userId;
	}

	public String getValidity() {
		return validity;
	}

	public String getWechat() {
		return wechat;
	}

	public int get_id() {
		return _id;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	/**
	 * Accepts null, which getGender then reports as -1.
	 */
	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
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

	public void setStruts(String struts) {
		this.struts = struts;
	}

	public void setTimequantum(String timequantum) {
		this.timequantum = timequantum;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
