/*
 * Read-only counts for the three review grades, each 0 when absent.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 评价数量：好评、中评、差评
 */
public class SaleCount {

    private int best;
    private int good;
    private int bad;

    public int getBest() {
        return best;
    }

    public int getGood() {
        return good;
    }

    public int getBad() {
        return bad;
    }
}
