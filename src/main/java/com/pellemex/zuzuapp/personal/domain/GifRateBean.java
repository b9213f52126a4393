/*
 * Pairs one GifConfigBean with a list of GiftDetailBean entries; both getters return the stored
 * references, which stay null until set.
 */
package com.pellemex.zuzuapp.personal.domain;

import java.util.List;

public class GifRateBean {

    private GifConfigBean config;
    private List<GiftDetailBean> gift;

    public GifConfigBean getConfig() {
        return config;
    }

    public List<GiftDetailBean> getGift() {
        return gift;
    }

    public void setConfig(GifConfigBean config) {
        this.config = config;
    }

    public void setGift(List<GiftDetailBean> gift) {
        this.gift = gift;
    }
}
