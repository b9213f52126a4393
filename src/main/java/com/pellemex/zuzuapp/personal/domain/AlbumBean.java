/*
 * Holds one local photo album folder: its bucket id, display name, first image path, image count
 * and list of LocalImageBean entries. Every field is set through a plain setter with no checks.
 */
package com.pellemex.zuzuapp.personal.domain;

import java.util.List;

/**
 * 描述：本地相册文件夹实体类
 */
public class AlbumBean {
    private String bucketId;
    /**
     * count is kept apart from list_image, and nothing here keeps the two in step, so a caller
     * that fills the list must also set or raise the count.
     */
    private int count;
    private String firstImagePath;
    private String albumName;
    private List<LocalImageBean> list_image;

    /**
     * Adds one to count on each call so a caller can tally images one at a time; starting from 0,
     * three calls leave count at 3.
     */
    public void addCount() {
        count++;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public int getCount() {
        return count;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    /**
     * Returns the stored list reference itself, which stays null until setList_image is called.
     */
    public List<LocalImageBean> getList_image() {
        return list_image;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setList_image(List<LocalImageBean> list_image) {
        this.list_image = list_image;
    }
}
