/*
 * Plain mutable holder tying the logged-in user's id to the other party's chat id, with the
 * nickname and avatar shown for that conversation; unset fields stay 0 or null.
 */
package com.pellemex.zuzuapp.chat.domain;

/**
 * 本地缓存的会话对方信息
 */
public class ConversitionBean {
	/** 当前登录用户id */
	private int userId;
	/** 对方的聊天id */
	private String chatId;
	private String nickname;
	private String avatar;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
