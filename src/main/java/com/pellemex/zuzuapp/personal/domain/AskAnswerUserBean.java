/*
 * Holds one user's display data: head photo URL, chat id, nickname, login type, numeric _id and
 * type. Every field is read and written through plain getters and setters with no checks.
 */
package com.pellemex.zuzuapp.personal.domain;

public class AskAnswerUserBean {
    private String headPhotoUrl;
    private String personChatId;
    private String nickname;
    /**
     * logintype and type are raw ints with no range check here, and both read as 0 if never set.
     */
    private int logintype;
    /**
     * _id is an int in this class, while MUserBean keeps its _id as a String, so the two cannot be
     * copied across without conversion.
     */
    private int _id;
    private int type;

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public int getLogintype() {
        return logintype;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonChatId() {
        return personChatId;
    }

    public int getType() {
        return type;
    }

    public int get_id() {
        return _id;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonChatId(String personChatId) {
        this.personChatId = personChatId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
