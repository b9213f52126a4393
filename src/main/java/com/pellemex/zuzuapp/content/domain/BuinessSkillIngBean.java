/*
 * Holds one skill entry: image, price, rate, skill text, unit and _id. It has plain getters and
 * setters and no checks.
 */
package com.pellemex.zuzuapp.content.domain;

/**
 * 商家 技能
 *
 */
public class BuinessSkillIngBean {
  private String image;
	private double price;
	private String rate;
	private String skill;
	private String unit;
	private int _id;

	public String getImage() {
		return image;
	}

	/**
	 * The primitive double is boxed on return. setPrice unboxes its Double argument, so passing
	 * null there throws NullPointerException.
	 */
	public Double getPrice() {
		return price;
	}

	public String getRate() {
		return rate;
	}

	public String getSkill() {
		return skill;
	}

	public String getUnit() {
		return unit;
	}

	public int get_id() {
		return _id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
}
