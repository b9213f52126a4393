/*
 * Holder for one friend request with no setters except status, which is updated in place once the
 * request is handled, e.g. set to 1 or 2.
 */
package com.pellemex.zuzuapp.chat.domain;

/**
 * 好友申请
 */
public class ApplyFriendsBean {
	/** 申请记录id */
	private int _id;
	/** 申请人id */
	private int userId;
	private String nickname;
	private String headPhotoUrl;
	/** 申请附言 */
	private String friendname;
	/** 1 已同意，2 已拒绝，其他 待处理 */
	private int status;
	private String personChatId;

	public int get_id() {
		return _id;
	}

	public int getUserId() {
		return userId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public String getFriendname() {
		return friendname;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Any value other than 1 or 2 counts as pending, including the default 0.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public String getPersonChatId() {
		return personChatId;
	}
}
