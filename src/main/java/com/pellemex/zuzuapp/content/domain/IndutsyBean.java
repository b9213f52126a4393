/*
 * Holds a name and an array of strings. The setter stores the array reference it is given, and the
 * getter returns that same array.
 */
package com.pellemex.zuzuapp.content.domain;

/**
 * 行业
 *
 */
public class IndutsyBean {
   private String[] industrylist;
	 private String name;
	public String[] getIndustrylist() {
		return industrylist;
	}
	public String getName() {
		return name;
	}
	public void setIndustrylist(String[] industrylist) {
		this.industrylist = industrylist;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
