/*
 * Mutable row for the report screen pairing one chat SDK message with the avatar to show and a
 * flag marking whether that message is chosen for the report.
 */
package com.pellemex.zuzuapp.chat.domain;

import com.hyphenate.chat.EMMessage;

/**
 * 举报时可选的一条聊天消息
 */
public class ChatReportBean {
	private String avatar;
	private EMMessage message;
	private boolean select;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public EMMessage getMessage() {
		return message;
	}

	public void setMessage(EMMessage message) {
		this.message = message;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
