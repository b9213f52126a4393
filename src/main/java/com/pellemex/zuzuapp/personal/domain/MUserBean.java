/*
 * Holds a full user profile: age, birthday, area, gender, height, horoscope, introduction, level,
 * nickname, chat id, score, type, occupation name, two ids and a status. Every field passes
 * straight through its getter and setter, and no field is derived from another.
 */
package com.pellemex.zuzuapp.personal.domain;

public class MUserBean {

    /**
     * age and birthday are stored separately, and nothing here computes one from the other, so
     * they can disagree if a caller sets only one.
     */
    private int age;
    private String areaName;
    private String birthday;
    private int gender;
    private String headPhotoUrl;
    /**
     * height is a whole-number int with no unit or range defined here.
     */
    private int height;
    /**
     * horoscope and horoscopeName are two independent Strings; setting one does not update the
     * other.
     */
    private String horoscope;
    private String horoscopeName;
    private String introduction;
    private int level;
    /**
     * This field is spelled nickName, so its accessors are getNickName and setNickName, unlike
     * getNickname in the other beans in this package.
     */
    private String nickName;
    private String personChatId;
    /**
     * score is a double, so it can hold fractional values such as 4.5, unlike the int fields
     * around it.
     */
    private double score;
    private int type;
    private String vocationName;
    /**
     * zuzuid is a String here but an int in BlackUserBean, InterstBean and MeetBean.
     */
    private String zuzuid;
    /**
     * _id is a String here but an int in AskAnswerUserBean, BlackUserBean, InterstBean and
     * NMeetBean.
     */
    private String _id;
    /**
     * status is a raw int with no range check and reads as 0 until set.
     */
    private int status;

    public int getAge() {
        return age;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public int getHeight() {
        return height;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public String getHoroscopeName() {
        return horoscopeName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonChatId() {
        return personChatId;
    }

    public double getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public String getVocationName() {
        return vocationName;
    }

    public String getZuzuid() {
        return zuzuid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public void setHoroscopeName(String horoscopeName) {
        this.horoscopeName = horoscopeName;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonChatId(String personChatId) {
        this.personChatId = personChatId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVocationName(String vocationName) {
        this.vocationName = vocationName;
    }

    public void setZuzuid(String zuzuid) {
        this.zuzuid = zuzuid;
    }

    public int getStatus() {
        return status;
    }

    public String get_id() {
        return _id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
