/*
 * Read-only gift offered for giving; with only getters, its values come from parsing and are never
 * changed here.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 可赠送的礼物：zzb是价格（租租币），gift_count是已拥有的个数
 */
public class GiftBean {

    private int id;
    private String name;
    private String icon;
    /**
     * An int price, so fractional prices can't be represented.
     */
    private int zzb;
    private int gift_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getZzb() {
        return zzb;
    }

    public int getGift_count() {
        return gift_count;
    }
}
