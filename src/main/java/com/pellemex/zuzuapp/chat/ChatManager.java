/*
 * Lazily created singleton over the chat SDK client: login state comes from EMClient, while
 * contacts and robots are read through ChatConfig on first access and kept in memory.
 * saveContactList writes through and drops the cached map so the next getContactMap reloads it.
 * logout first clears caches, sync flags and the stored username, then asks EMClient to log out.
 * Blacklist sync listeners are notified from a snapshot of their list.
 */
package com.pellemex.zuzuapp.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.domain.RobotUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天管理：登录状态、联系人和机器人缓存、黑名单同步
 */
public class ChatManager {

	private static ChatManager instance;

	/** 聊天设置，取自应用的Context */
	ChatConfig model;
	/** 黑名单是否已从服务器同步 */
	boolean blacklistSynced;
	/** 上次黑名单同步是否失败 */
	boolean blacklistSyncFailed;
	private final List<ResultCallback> blacklistSyncListeners = new ArrayList<ResultCallback>();

	private Map<String, EaseUser> contactMap;
	private Map<String, RobotUser> robotMap;

	private ChatManager() {
		// Requires GlobalApplication.onCreate to have run, since the application instance is read
		// here.
		model = new ChatConfig(GlobalApplication.getInstance());
	}

	public static synchronized ChatManager getInstance() {
		if (instance == null) {
			instance = new ChatManager();
		}
		return instance;
	}

	/**
	 * 聊天服务器是否已登录
	 */
	public boolean isLoggedIn() {
		return EMClient.getInstance().isLoggedInBefore();
	}

	/**
	 * 登录聊天服务器成功后调用：记下账号
	 */
	public void onLoggedIn(String username) {
		model.setUsername(username);
	}

	/**
	 * 退出聊天服务器，清除缓存的联系人、机器人和同步状态
	 * 
	 * @param unbindDeviceToken
	 *            是否解绑推送
	 * @param callback
	 *            可为null
	 */
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		// reset runs before the SDK call, so cached data is gone even if the logout callback
		// reports an error.
		reset();
		EMClient.getInstance().logout(unbindDeviceToken, callback);
	}

	/**
	 * 机器人列表；未登录时为null
	 */
	public Map<String, RobotUser> getRobotUsers() {
		// Loads only once while logged in; when logged out with nothing cached, null is returned
		// rather than an empty map.
		if (isLoggedIn() && robotMap == null) {
			robotMap = model.getRobotUsers();
		}
		return robotMap;
	}

	/**
	 * 联系人列表；未登录时为空
	 */
	public Map<String, EaseUser> getContactMap() {
		if (isLoggedIn() && contactMap == null) {
			contactMap = model.getContacts();
		}
		// When logged out a new empty map is returned, so callers can iterate without a null
		// check, but anything put into that map is not kept.
		return contactMap == null ? new HashMap<String, EaseUser>() : contactMap;
	}

	/**
	 * 保存联系人（好友），下次读取时重新加载
	 */
	public synchronized void saveContactList(List<EaseUser> contacts) {
		model.saveContactList(contacts);
		// Clearing the cache instead of updating it makes the next getContactMap reread the stored
		// list.
		contactMap = null;
	}

	/**
	 * 通知黑名单同步结果
	 */
	void notifyBlacklistSyncListeners(boolean success) {
		List<ResultCallback> listeners;
		synchronized (blacklistSyncListeners) {
			// Copying under the lock lets callbacks run outside it, and the list can change
			// meanwhile without disturbing this loop.
			listeners = new ArrayList<ResultCallback>(blacklistSyncListeners);
		}
		for (ResultCallback listener : listeners) {
			listener.onResult(success);
		}
	}

	private synchronized void reset() {
		contactMap = null;
		robotMap = null;
		blacklistSynced = false;
		blacklistSyncFailed = false;
		model.setBlacklistSynced(false);
		model.setUsername(null);
	}
}
