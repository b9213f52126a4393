/*
 * Holds one meeting order in a compact form: creation and end times as longs, order and job ids,
 * the other party's chat id, zuzuid and profile fields, the reservation text, date and time, a
 * status, a paid amount and an _id. Every field passes straight through its getter and setter with
 * no checks.
 */
package com.pellemex.zuzuapp.personal.domain;

public class NMeetBean {

    /**
     * createTime and endtime are longs, so they hold values past Integer.MAX_VALUE that the int
     * endtime in MeetBean cannot.
     */
    private long createTime;
    private int orderid;
    private int jid;
    private String personChatId;
    /**
     * zuzuid is a String here, while MeetBean stores it as an int.
     */
    private String zuzuid;
    /**
     * reservation, reservationtime and reservationdate are kept as raw Strings with no parsing or
     * validation.
     */
    private String reservation;
    private String reservationtime;
    private String reservationdate;
    private long endtime;
    /**
     * status is a raw int with no range check and reads as 0 until set.
     */
    private int status;
    private String nickname;
    private int age;
    private int gender;
    private String headPhotoUrl;
    private String skill;
    /**
     * pay_money is an int, so it holds whole numbers only; any fractional amount must be scaled
     * before it is stored.
     */
    private int pay_money;
    /**
     * _id is an int here but a String in MUserBean.
     */
    private int _id;

    public int getAge() {
        return age;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns the long endtime unchanged; nothing compares it with createTime, so an end before
     * the start is not rejected.
     */
    public long getEndtime() {
        return endtime;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public int getJid() {
        return jid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderid() {
        return orderid;
    }

    public int getPay_money() {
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

    public String getReservationtime() {
        return reservationtime;
    }

    public String getSkill() {
        return skill;
    }

    public int getStatus() {
        return status;
    }

    public String getZuzuid() {
        return zuzuid;
    }

    public int get_id() {
        return _id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setJid(int jid) {
        this.jid = jid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setPay_money(int pay_money) {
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

    public void setReservationtime(String reservationtime) {
        this.reservationtime = reservationtime;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setZuzuid(String zuzuid) {
        this.zuzuid = zuzuid;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
