/*
 * Holds only a read-only head photo URL, null until a parser sets it.
 */
package com.pellemex.zuzuapp.personal.domain;

public class SaleBean {

    private String headPhotoUrl;

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }
}
