/*
 * Friend list entry whose server fields are read-only except nickname; sortLetters is set on the
 * client and drives PinyinComparator, which calls equals on it and so needs it non-null for every
 * item sorted.
 */
package com.pellemex.zuzuapp.chat.domain;

/**
 * 好友列表项：按昵称拼音首字母排序
 */
public class SortModel {
	private int _id;
	private String nickname;
	private String headPhotoUrl;
	private String personChatId;
	/** 昵称拼音的首字母，不从服务器获取 */
	private String sortLetters;

	public int get_id() {
		return _id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public String getPersonChatId() {
		return personChatId;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
