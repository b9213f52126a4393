/*
 * Mutable holder for one order tip: the other party's head photo URL and nickname, the order and
 * user ids, the paid amount, the reservation text and date, the skill, a status code and a chat
 * id. Values pass through the setters unchanged and are read back by the getters.
 */
package com.pellemex.zuzuapp.main.domain;

public class TipMainBean {
    private String headPhotoUrl;

    private String nickname;

    /**
     * orderId, userid and _id are three separate ints, each 0 until set, and nothing here keeps
     * them consistent.
     */
    private int orderId;

    /**
     * The paid amount is kept as text, so any formatting or arithmetic is left to whoever reads
     * the bean.
     */
    private String pay_money;

    private String reservation;

    private String reservationdate;

    private String skill;

    /**
     * A bare int code; this class defines no meaning or range for it.
     */
    private int status;

    private int userid;

    private int _id;
    
    private String personChatId;
    

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPay_money() {
        return pay_money;
    }

    

	public String getPersonChatId() {
		return personChatId;
	}

	public String getReservation() {
        return reservation;
    }

    public String getReservationdate() {
        return reservationdate;
    }

    public String getSkill() {
        return skill;
    }

    public int getStatus() {
        return status;
    }

    public int getUserid() {
        return userid;
    }

    public int get_id() {
        return _id;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setPersonChatId(String personChatId) {
		this.personChatId = personChatId;
	}

	public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public void setReservationdate(String reservationdate) {
        this.reservationdate = reservationdate;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
