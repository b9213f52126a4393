/*
 * Holds one order's detail record: the other party's profile, the reservation text, date and time,
 * contact fields, ids and state ints. Compared with MeetBean, age, useid, willing, rentalrange and
 * type are Strings here, while zuzuid, jid, yid, orderid, gender, status, deleted and canceled
 * stay ints. Every field passes straight through its getter and setter with no checks.
 */
package com.pellemex.zuzuapp.personal.domain;

public class OrderDeatilBean {

    /**
     * age is a String here but an int in MeetBean and NMeetBean.
     */
    private String age;
    private String ask;
    private int zuzuid;
    private String reservationtime;
    private String reservation;
    /**
     * useid is a String here but an int in MeetBean.
     */
    private String useid;
    /**
     * deleted is an int, not a boolean, and reads as 0 until set.
     */
    private int deleted;
    private String headPhotoUrl;
    /**
     * willing and rentalrange are Strings here but ints in MeetBean, so copying from MeetBean
     * needs String.valueOf, and the reverse needs parsing.
     */
    private String willing;
    private String skill;
    private String rentalrange;
    private String wechartAccount;
    private String nickname;
    private int yid;
    private String area;
    private String phone;
    private String friendCount;
    /**
     * reservationdate and the other reservation Strings are stored without any date parsing or
     * validation.
     */
    private String reservationdate;
    private int gender;
    private int jid;
    /**
     * canceled, status and orderid are plain ints with no range check.
     */
    private int canceled;
    /**
     * type is a String here but an int in MeetBean and MUserBean.
     */
    private String type;
    private int status;
    private int orderid;

    /**
     * Returns age as stored text; numeric use needs parsing, for example Integer.parseInt("25")
     * gives 25, while a null or non-numeric value makes parseInt throw NumberFormatException.
     */
    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getAsk() {
        return ask;
    }

    public int getCanceled() {
        return canceled;
    }

    public int getDeleted() {
        return deleted;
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

    /**
     * Returns rentalrange as text; a caller needing a number must parse it and handle null or
     * non-numeric input.
     */
    public String getRentalrange() {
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

    /**
     * Returns type as a String, so comparisons must use equals rather than == to match by content.
     */
    public String getType() {
        return type;
    }

    public String getUseid() {
        return useid;
    }

    public String getWechartAccount() {
        return wechartAccount;
    }

    /**
     * Returns willing as stored text with no conversion.
     */
    public String getWilling() {
        return willing;
    }

    public int getYid() {
        return yid;
    }

    public int getZuzuid() {
        return zuzuid;
    }

    public void setAge(String age) {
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

    public void setRentalrange(String rentalrange) {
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUseid(String useid) {
        this.useid = useid;
    }

    public void setWechartAccount(String wechartAccount) {
        this.wechartAccount = wechartAccount;
    }

    public void setWilling(String willing) {
        this.willing = willing;
    }

    public void setYid(int yid) {
        this.yid = yid;
    }

    public void setZuzuid(int zuzuid) {
        this.zuzuid = zuzuid;
    }
}
