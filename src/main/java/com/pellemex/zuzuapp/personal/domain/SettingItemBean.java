/*
 * One settings row. title is fixed at construction, and only content has a setter, so the
 * right-hand text can change in place.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 设置列表的一行：标题和右侧内容
 */
public class SettingItemBean {

    private String title;
    private String content;

    public SettingItemBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
