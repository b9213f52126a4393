/*
 * Plain data holder for a pushed message: its text, primary key, push time kept as a string, and
 * the id of the user it was pushed to.
 */
package com.pellemex.zuzuapp.jiguang;

public class MesgBean {

    private String content;//'消息内容',
    private int id;//'消息主键',
    private String pushTime;//'推送时间',
    private int userId;//'推送用户id',

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
