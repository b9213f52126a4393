/*
 * Read-only comment entry: text, time, nickname and photo URL, all Strings that stay null when
 * absent.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 我的评论
 */
public class PersonMyAskDicBean {

    private String content;
    private String add_time;
    private String nickname;
    private String headPhotoUrl;

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }
}
