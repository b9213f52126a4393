/*
 * Singleton over the private SharedPreferences file chat_prefs, built from the application context
 * in init; getInstance returns whatever init stored, so it is null until init has run. Each setter
 * writes one key with apply, which updates memory at once and saves to disk in the background, and
 * each getter reads its key with a fixed default. The stored username doubles as the logged-in
 * flag.
 */
package com.pellemex.zuzuapp.chat.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天设置，保存在SharedPreferences "chat_prefs"中
 */
public class ChatPreferences {

	private static final String PREFS_NAME = "chat_prefs";
	private static final String KEY_USERNAME = "username";
	private static final String KEY_NOTIFICATION_ON = "notification_on";
	private static final String KEY_VIBRATE_AND_PLAY_TONE_ON = "vibrate_and_play_tone_on";
	private static final String KEY_PLAY_TONE_ON = "play_tone_on";
	private static final String KEY_VIBRATE_ON = "vibrate_on";
	private static final String KEY_SPEAKER_ON = "speaker_on";
	private static final String KEY_AUTO_ACCEPT = "auto_accept";
	private static final String KEY_AUTO_SAVE = "auto_save";
	private static final String KEY_AUTO_DOWNLOAD = "auto_download";
	private static final String KEY_MESSAGE_ENCRYPTED = "message_encrypted";
	private static final String KEY_BLACKLIST_SYNCED = "blacklist_synced";

	private static ChatPreferences instance;
	private final SharedPreferences prefs;

	private ChatPreferences(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 须在getInstance之前调用；只有第一次调用时的Context会被使用
	 */
	public static synchronized void init(Context context) {
		if (instance == null) {
			// Using the application context keeps the singleton from holding on to an activity.
			instance = new ChatPreferences(context.getApplicationContext());
		}
	}

	public static synchronized ChatPreferences getInstance() {
		return instance;
	}

	/**
	 * 当前登录的聊天账号，退出后为null
	 */
	public void setUsername(String username) {
		// putString with null removes the key, so after logout getUsername falls back to null and
		// isLoggedIn turns false.
		prefs.edit().putString(KEY_USERNAME, username).apply();
	}

	public String getUsername() {
		return prefs.getString(KEY_USERNAME, null);
	}

	public void setNotificationOn(boolean isOn) {
		prefs.edit().putBoolean(KEY_NOTIFICATION_ON, isOn).apply();
	}

	public boolean isShowNotification() {
		// Defaults to true, so notifications stay on until turned off; the tone, vibration,
		// speaker, auto-save and auto-download settings also default to true.
		return prefs.getBoolean(KEY_NOTIFICATION_ON, true);
	}

	public void setVibrateAndPlayToneOn(boolean isOn) {
		prefs.edit().putBoolean(KEY_VIBRATE_AND_PLAY_TONE_ON, isOn).apply();
	}

	public boolean isVibrateAndPlayToneOn() {
		return prefs.getBoolean(KEY_VIBRATE_AND_PLAY_TONE_ON, true);
	}

	public void setPlayToneOn(boolean isOn) {
		prefs.edit().putBoolean(KEY_PLAY_TONE_ON, isOn).apply();
	}

	public boolean isPlayToneOn() {
		return prefs.getBoolean(KEY_PLAY_TONE_ON, true);
	}

	/**
	 * This class has no setter for this key; it reads true unless the key already holds a value.
	 */
	public boolean isVibrateOn() {
		return prefs.getBoolean(KEY_VIBRATE_ON, true);
	}

	public boolean isSpeakerOn() {
		return prefs.getBoolean(KEY_SPEAKER_ON, true);
	}

	/** 好友申请由应用自己的服务器处理，默认不自动同意 */
	public boolean isAutoAccept() {
		return prefs.getBoolean(KEY_AUTO_ACCEPT, false);
	}

	public boolean isAutoSave() {
		return prefs.getBoolean(KEY_AUTO_SAVE, true);
	}

	public boolean isAutoDownload() {
		return prefs.getBoolean(KEY_AUTO_DOWNLOAD, true);
	}

	/** 保存了登录的聊天账号即为已登录 */
	public boolean isLoggedIn() {
		// Depends only on the stored name, not on the SDK, so it can differ from
		// ChatManager.isLoggedIn.
		return getUsername() != null;
	}

	/** 黑名单是否已从聊天服务器同步 */
	public void setBlacklistSynced(boolean synced) {
		prefs.edit().putBoolean(KEY_BLACKLIST_SYNCED, synced).apply();
	}

	public boolean isMessageEncrypted() {
		// Defaults to false.
		return prefs.getBoolean(KEY_MESSAGE_ENCRYPTED, false);
	}
}
