/*
 * Pair of boxed values with no getters; either may be null, and the fields can be read only by
 * reflection.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 兑换的礼物：礼物id和个数（转成JSON提交）
 */
public class ExchangeBean {

    private Integer giftId;
    private Integer count;

    public ExchangeBean(Integer giftId, Integer count) {
        this.giftId = giftId;
        this.count = count;
    }
}
