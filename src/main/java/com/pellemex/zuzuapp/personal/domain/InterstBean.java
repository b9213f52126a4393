/*
 * Holds one entry in a list of followed or interesting users: profile fields such as nickname,
 * age, gender, skill and head photo, plus ids, a level and two follow-related ints. Every field is
 * read and written through plain getters and setters with no checks.
 */
package com.pellemex.zuzuapp.personal.domain;

public class InterstBean {

    private String nickname;
    private String headPhotoUrl;
    private String skill;
    private String personChatId;
    private int age;
    private int gender;
    /**
     * zuzuid is an int here, unlike the String zuzuid in MUserBean and NMeetBean.
     */
    private int zuzuid;
    private int _id;
    /**
     * attent is a plain int with no link kept to attentId; both read as 0 until set, so 0 cannot
     * be told apart from never set.
     */
    private int attent;

    private int  attentId;
    /**
     * level is an int and is stored as given; no range is enforced here.
     */
    private int level;


    public int getAge() {
        return age;
    }

    public int getAttent() {
        return attent;
    }

    /**
     * Returns attentId exactly as last set, separate from attent.
     */
    public int getAttentId() {
        return attentId;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    /**
     * Returns level as stored; MUserBean also has an int level, so a caller can copy it across
     * without conversion.
     */
    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonChatId() {
        return personChatId;
    }

    public String getSkill() {
        return skill;
    }

    public int getZuzuid() {
        return zuzuid;
    }

    public int get_id() {
        return _id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAttent(int attent) {
        this.attent = attent;
    }

    public void setAttentId(int attentId) {
        this.attentId = attentId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonChatId(String personChatId) {
        this.personChatId = personChatId;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setZuzuid(int zuzuid) {
        this.zuzuid = zuzuid;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
