/*
 * Holds one posted item: its text (dyname), an images string, praise and read counters, a praise
 * flag, a type, a personalid owner id, and create, update and delete times. Besides plain
 * accessors it offers getLongTime, which returns createTime as a boxed Long.
 */
package com.pellemex.zuzuapp.content.domain;

/**
 * 动态
 *
 */
public class DynamicBean {
	private long createTime;
	private long delTime;
	private String dyname;
	private String images;
	/**
	 * Exposed through getIspraise and setIspraise, whose casing differs from the field name.
	 */
	private int isPraise;
	private int personalid;
	private int praiseCount;
	private int readCount;
	private int type;
	private long updateTime;
	private int _id;
	public long getCreateTime() {
		return createTime;
	}
	public long getDelTime() {
		return delTime;
	}
	public String getDyname() {
		return dyname;
	}
	public String getImages() {
		return images;
	}
	public int getIspraise() {
		return isPraise;
	}
	/**
	 * Starts from 0L and copies createTime only when it is non-zero. A createTime of 0 returns 0L
	 * and 1500 returns 1500L, so the result always equals createTime.
	 */
	public Long getLongTime() {
		Long time = 0L;
		if (createTime != 0) {
			try {
				time = createTime;
			} catch (Exception e) {
				time = 0L;
			}
		}
		return time;
	}
	public int getPersonalid() {
		return personalid;
	}
	public int getPraiseCount() {
		return praiseCount;
	}
	public int getReadCount() {
		return readCount;
	}
	public int getType() {
		return type;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public int get_id() {
		return _id;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setDelTime(long delTime) {
		this.delTime = delTime;
	}
	public void setDyname(String dyname) {
		this.dyname = dyname;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public void setIspraise(int isPraise) {
		this.isPraise = isPraise;
	}
	public void setPersonalid(int personalid) {
		this.personalid = personalid;
	}
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void set_id(int _id) {
		this._id = _id;
	}

}
