/*
 * Pairs a picture URL with its numeric id for the profile picture wall. An entry without a server
 * id keeps imgId at the int default 0, because the no-argument and URL-only constructors never
 * assign it.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 个人资料图片墙的一张图片：图片地址和服务器上的图片id（视频封面和本地添加的图片没有id）
 */
public class UserInfoImgBean {

    private String imgUrl;
    private int imgId;

    public UserInfoImgBean() {
    }

    /**
     * Leaves imgId at 0, the value used for pictures that have no server id.
     */
    public UserInfoImgBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public UserInfoImgBean(String imgUrl, int imgId) {
        this.imgUrl = imgUrl;
        this.imgId = imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
