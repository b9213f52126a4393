/*
 * Holds one profile album picture as a numeric id and an image string, both read-only through
 * getters.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 个人资料中的相册图片
 */
public class UserImage {

    private int id;
    private String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
