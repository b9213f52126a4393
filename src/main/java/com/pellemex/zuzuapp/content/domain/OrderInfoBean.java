/*
 * Holds one order record: orderid, the skill and skillId, reservation text with separate date and
 * time strings, price_type, pay_money, status, score, evaluate text, and two ids, yid and jid.
 * Every field is private, with one getter and one setter and no checks. Unset ints read as 0 and
 * unset strings as null.
 */
package com.pellemex.zuzuapp.content.domain;

public class OrderInfoBean {
	private int orderid;
  private String evaluate;
	private String price_type;
	private String reservation;
	private String reservationdate;
	private String reservationtime;
	/**
	 * An int here, unlike the float score in BuinessBean.
	 */
	private int score;
	private String skill;
	private int skillId;
	/**
	 * A raw int; this class defines no status values, so their meaning lies with the callers.
	 */
	private int status;
	private int yid;
	private int jid;

	/**
	 * Held as a whole int, so a fractional amount cannot be stored without being converted first.
	 */
	private int pay_money;

	public String getEvaluate() {
		return evaluate;
	}

	public int getJid() {
		return jid;
	}

	public int getOrderid() {
		return orderid;
	}

	public int getPay_money() {
		return pay_money;
	}

	public String getPrice_type() {
		return price_type;
	}

	public String getReservation() {
		return reservation;
	}

	public String getReservationdate() {
		return reservationdate;
	}

	public String getReservationtime() {
		return reservationtime;
	}

	public int getScore() {
		return score;
	}

	public String getSkill() {
		return skill;
	}

	public int getSkillId() {
		return skillId;
	}

	public int getStatus() {
		return status;
	}

	public int getYid() {
		return yid;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public void setJid(int jid) {
		this.jid = jid;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public void setPay_money(int pay_money) {
		this.pay_money = pay_money;
	}

	public void setPrice_type(String price_type) {
		this.price_type = price_type;
	}

	public void setReservation(String reservation) {
		this.reservation = reservation;
	}

	public void setReservationdate(String reservationdate) {
		this.reservationdate = reservationdate;
	}

	public void setReservationtime(String reservationtime) {
		this.reservationtime = reservationtime;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setYid(int yid) {
		this.yid = yid;
	}

}
