/*
 * Read-only recharge record; amount is a float, so any fraction in the reply is kept.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 充值记录：时间和金额（分）
 */
public class RechargeRecordBean {

    private String date;
    private float amount;

    public String getDate() {
        return date;
    }

    public float getAmount() {
        return amount;
    }
}
