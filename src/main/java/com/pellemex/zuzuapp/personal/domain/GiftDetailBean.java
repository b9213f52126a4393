/*
 * Read-only id and int money pair, both 0 until a parser fills them.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 礼物的兑换价格
 */
public class GiftDetailBean {

    private int id;
    private int money;

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }
}
