/*
 * Mutable industry record; fid points at a parent's _id, so the children of industry 5 are the
 * entries whose fid is 5.
 */
package com.pellemex.zuzuapp.common.domain;

/**
 * 行业：fid是父行业id，industrylist是行业名称
 */
public class IndustryBean {

	private int _id;
	private int fid;
	private String industrylist;

	public int get_id() {
		return _id;
	}

	public int getFid() {
		return fid;
	}

	public String getIndustrylist() {
		return industrylist;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public void setIndustrylist(String industrylist) {
		this.industrylist = industrylist;
	}
}
