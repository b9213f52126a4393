/*
 * Holds a single read-only int code, which stays 0 unless a parser fills it.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 礼物兑换比例
 */
public class GifConfigBean {

    private int code;

    public int getCode() {
        return code;
    }
}
