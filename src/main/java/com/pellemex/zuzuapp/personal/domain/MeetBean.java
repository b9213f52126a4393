/*
 * Holds one meeting or reservation record: the other party's profile, the reservation text, date
 * and time, contact fields, several numeric ids, and state ints such as status, deleted and
 * canceled. OrderDeatilBean has most of the same field names, but there age, willing, rentalrange,
 * type and useid are Strings and the contact fields match, so copying between the two needs
 * conversion for those fields. Every field is passed straight through its getter and setter with
 * no checks.
 */
package com.pellemex.zuzuapp.personal.domain;

public class MeetBean {

    private int zuzuid;
    private String nickname;
    private int age;
    private int gender;
    private String skill;
    private String area;
    /**
     * reservation, reservationdate and reservationtime are three separate Strings; nothing here
     * parses them or checks that they form a valid date and time.
     */
    private String reservation;
    private String reservationdate;
    private String reservationtime;

    private String headPhotoUrl;
    /**
     * wechartAccount and phone are stored as plain text with no format check.
     */
    private String wechartAccount;
    private String phone;
    /**
     * jid, orderid, yid and useid are all plain ints with no link kept among them; each reads as 0
     * until set.
     */
    private int jid;
    private int willing;
    /**
     * endtime is an int here but a long in NMeetBean, so only values up to Integer.MAX_VALUE,
     * which is 2147483647, fit in this field.
     */
    private int endtime;
    /**
     * rentalrange is an int here but a String in OrderDeatilBean.
     */
    private int rentalrange;
    private int type;
    private int status;
    private int orderid;
    /**
     * deleted and canceled are ints, not booleans, so callers compare them to numbers; both read
     * as 0 until set.
     */
    private int deleted;
    private int yid;
    private int canceled;
    private String ask;
    private int useid;
    /**
     * friendCount is a String, so any arithmetic on it needs parsing first; for example,
     * Integer.parseInt("12") gives 12.
     */
    private String friendCount;

    public int getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getAsk() {
        return ask;
    }

    /**
     * Returns canceled as stored; no other state field is changed or checked.
     */
    public int getCanceled() {
        return canceled;
    }

    public int getDeleted() {
        return deleted;
    }

    /**
     * Returns the int endtime, which can hold less than the long endtime in NMeetBean.
     */
    public int getEndtime() {
        return endtime;
    }

    public String getFriendCount() {
        return friendCount;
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

    public String getPhone() {
        return phone;
    }

    public int getRentalrange() {
        return rentalrange;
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

    public int getType() {
        return type;
    }

    public int getUseid() {
        return useid;
    }

    public String getWechartAccount() {
        return wechartAccount;
    }

    public int getWilling() {
        return willing;
    }

    public int getYid() {
        return yid;
    }

    public int getZuzuid() {
        return zuzuid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRentalrange(int rentalrange) {
        this.rentalrange = rentalrange;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUseid(int useid) {
        this.useid = useid;
    }

    public void setWechartAccount(String wechartAccount) {
        this.wechartAccount = wechartAccount;
    }

    public void setWilling(int willing) {
        this.willing = willing;
    }

    public void setYid(int yid) {
        this.yid = yid;
    }

    public void setZuzuid(int zuzuid) {
        this.zuzuid = zuzuid;
    }
}
