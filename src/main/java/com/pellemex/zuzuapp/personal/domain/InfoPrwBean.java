/*
 * Groups the parts of one user's profile preview: a MUserBean, sale data and its counts, a video,
 * a list of BuinessSkillIngBean lease entries and a list of UserImage pictures. Each part is set
 * and read on its own, and any part left unset reads as null, so callers must check each part
 * before use.
 */
package com.pellemex.zuzuapp.personal.domain;

import com.pellemex.zuzuapp.content.domain.BuinessSkillIngBean;

import java.util.List;

/**
 * 描述：个人资料预览
 */
public class InfoPrwBean {

    private SaleBean sale;
    private SaleCount saleCount;
    private MUserBean user;
    private VideoBean video;
    /**
     * lease takes its element type from the content.domain package, while every other part here
     * comes from this package.
     */
    private List<BuinessSkillIngBean> lease;
    private List<UserImage> userImage;

    /**
     * Returns the stored list reference, not a copy, so changes a caller makes to it show up in
     * this bean.
     */
    public List<BuinessSkillIngBean> getLease() {
        return lease;
    }

    public SaleBean getSale() {
        return sale;
    }

    public SaleCount getSaleCount() {
        return saleCount;
    }

    public MUserBean getUser() {
        return user;
    }

    public List<UserImage> getUserImage() {
        return userImage;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setLease(List<BuinessSkillIngBean> lease) {
        this.lease = lease;
    }

    public void setSale(SaleBean sale) {
        this.sale = sale;
    }

    public void setSaleCount(SaleCount saleCount) {
        this.saleCount = saleCount;
    }

    public void setUser(MUserBean user) {
        this.user = user;
    }

    public void setUserImage(List<UserImage> userImage) {
        this.userImage = userImage;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }
}
