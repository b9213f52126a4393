/*
 * Mutable city record; the name-only constructor leaves the id and isHot at 0 (not hot) and
 * spellName and sortLetters null until they are set.
 */
package com.pellemex.zuzuapp.common.domain;

/**
 * 城市：isHot为1是热门城市，spellName和sortLetters由客户端根据城市名生成
 */
public class CityBean {

	private int _id;
	private String areaName;
	private String spellName;
	private String sortLetters;
	private int isHot;

	public CityBean() {
	}

	public CityBean(String areaName) {
		this.areaName = areaName;
	}

	public int get_id() {
		return _id;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getSpellName() {
		return spellName;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	/**
	 * isHot has no setter, so it keeps the value it was created or parsed with.
	 */
	public int getIsHot() {
		return isHot;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setSpellName(String spellName) {
		this.spellName = spellName;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
