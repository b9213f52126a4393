/*
 * Describes one local video file by id, title, path, size and duration. All five values are set
 * one by one through setters. Only the path and the duration can be read back, because the other
 * fields have no getters.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 本地视频文件（从媒体库查询）
 */
public class VideoEntity {

    private int ID;
    private String title;
    private String filePath;
    private int size;
    private int duration;

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
