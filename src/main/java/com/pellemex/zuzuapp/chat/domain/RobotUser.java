/*
 * Chat user type for robots, adding nothing to EaseUser beyond a separate class.
 */
package com.pellemex.zuzuapp.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天机器人
 */
public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username);
	}
}
