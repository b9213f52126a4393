/*
 * Mutable profile of the logged-in user. Identity and account fields such as _id, zuzuid, token,
 * personChatId, chatpwd, level, balance, friendCount, wechatOpenid, rentalrange and customrange
 * have getters only. The editable profile fields also have setters, so an edit changes this object
 * in place and every holder of the same reference sees it.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 登录用户的资料（登录和个人信息接口返回的user，由Gson按字段名解析）。
 * area是城市_id，vocation是行业_id，horoscope是星座id；token随登录返回。
 */
public class UserBean {

    /**
     * _id is an int while zuzuid is a String here; SUserBean types its zuzuid as an int.
     */
    private int _id;
    private String zuzuid;
    private String token;
    private String personChatId;
    private String chatpwd;
    private String phone;
    private String nickname;
    private int gender;
    private String birthday;
    /**
     * age is kept as a String apart from birthday, and this class never derives one from the
     * other.
     */
    private String age;
    private int height;
    private String horoscope;
    /**
     * area and vocation hold ids, not names, and read 0 when the reply leaves them out.
     */
    private int area;
    private int vocation;
    private String introduction;
    private String wechartAccount;
    private String headPhotoUrl;
    /**
     * Has a setter but no getter, so this class can write it but never read it back.
     */
    private String personalimages;
    private int type;
    private int level;
    private int v3status;
    /**
     * An int with no setter, so balance changes only when a new object is parsed.
     */
    private int balance;
    private int friendCount;
    private String pay_pwd;
    private String payName;
    private String alipayAccount;
    private String wechatOpenid;
    /**
     * rentalrange and customrange are plain Strings with getters only; this class doesn't parse
     * their contents.
     */
    private String rentalrange;
    private String customrange;

    public int get_id() {
        return _id;
    }

    public String getZuzuid() {
        return zuzuid;
    }

    public String getToken() {
        return token;
    }

    public String getPersonChatId() {
        return personChatId;
    }

    public String getChatpwd() {
        return chatpwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public int getArea() {
        return area;
    }

    public int getVocation() {
        return vocation;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getWechartAccount() {
        return wechartAccount;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public int getV3status() {
        return v3status;
    }

    public int getBalance() {
        return balance;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public String getPayName() {
        return payName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public String getRentalrange() {
        return rentalrange;
    }

    public String getCustomrange() {
        return customrange;
    }

    /**
     * Only these fields have setters; introduction, age, level, balance, friendCount and the id
     * and token fields have none.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setVocation(int vocation) {
        this.vocation = vocation;
    }

    public void setWechartAccount(String wechartAccount) {
        this.wechartAccount = wechartAccount;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setPersonalimages(String personalimages) {
        this.personalimages = personalimages;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setV3status(int v3status) {
        this.v3status = v3status;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}
