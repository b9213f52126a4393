/*
 * Holds only a head photo address, read through its single getter.
 */
package com.pellemex.zuzuapp.main.domain;

/**
 * 收藏该技能的用户
 */
public class FavouriteBean {

	private String headPhotoUrl;

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}
}
