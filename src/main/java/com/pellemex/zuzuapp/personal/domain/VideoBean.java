/*
 * Carries a profile video's cover URL, video URL and file name. All three have setters, but the
 * file name has no getter, so only the two URLs can be read back.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 个人资料视频：封面、视频地址和文件名
 */
public class VideoBean {

    private String img_url;
    private String video_url;
    private String video_name;

    public String getImg_url() {
        return img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
}
