/*
 * One coin package offer: its id, how many coins it grants and its price as a whole number of
 * yuan.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 租租币套餐：租租币个数和价格（元）
 */
public class ZuzubiBean {

    private int id;
    private int zzbCount;
    private int rmb;

    public int getId() {
        return id;
    }

    public int getZzbCount() {
        return zzbCount;
    }

    public int getRmb() {
        return rmb;
    }
}
