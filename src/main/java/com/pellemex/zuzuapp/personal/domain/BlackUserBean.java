/*
 * Holds one listed user's profile summary: gender, age, nickname, skill, head photo URL, chat id
 * and two numeric ids. Every field is passed straight through its getter and setter with no
 * checks.
 */
package com.pellemex.zuzuapp.personal.domain;

public class BlackUserBean {

    /**
     * gender is a raw int with no mapping to meaning defined here; an unset value reads as 0.
     */
    private int gender;
    private String personChatId;
    private String headPhotoUrl;
    private String skill;
    private int _id;
    /**
     * zuzuid is an int here but a String in MUserBean and NMeetBean, so moving it between those
     * beans needs a conversion.
     */
    private int zuzuid;
    /**
     * age is stored as given and is not worked out from any birthday field.
     */
    private int age;
    private String nickname;

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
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

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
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
