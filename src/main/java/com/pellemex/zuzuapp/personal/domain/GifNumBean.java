/*
 * Read-only received-gift data, plus choseNum, which callers change directly.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 收到的礼物：gift_count是个数，choseNum是选中要兑换的个数
 */
public class GifNumBean {

    private int id;
    private String name;
    private String icon;
    private int zzb;
    private int gift_count;
    /**
     * Public, with no getter or setter, so screens adjust it in place; it starts at 0, and nothing
     * here keeps it within gift_count.
     */
    public int choseNum;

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
