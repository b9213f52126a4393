/*
 * Immutable count and unit price set once in the constructor; no total is computed here.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 选中的礼物：数量和单价
 */
public class GiftMoneyBean {

    private int num;
    private int money;

    public GiftMoneyBean(int num, int money) {
        this.num = num;
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public int getMoney() {
        return money;
    }
}
