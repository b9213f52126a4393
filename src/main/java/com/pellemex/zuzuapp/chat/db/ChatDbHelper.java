/*
 * SQLiteOpenHelper for the chat.db database at version 1: onCreate builds four tables (chat
 * history, contacts, robots and a disabled list tagged by kind), and ChatDbHelper2 uses them
 * through the package-level table names. Each operation opens the database and closes the helper
 * when done, so no connection is held between calls.
 */
package com.pellemex.zuzuapp.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天本地数据库"chat.db"：聊天记录、联系人、机器人、屏蔽的群组和用户
 */
public class ChatDbHelper extends SQLiteOpenHelper {

	static final String TABLE_CHAT_HISTORY = "chat_history";
	static final String TABLE_CONTACTS = "contacts";
	static final String TABLE_ROBOTS = "robots";
	static final String TABLE_DISABLED = "disabled";

	public ChatDbHelper(Context context) {
		super(context, "chat.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// create table if not exists keeps onCreate harmless when a table already exists; contacts
		// and robots key on username, so replace overwrites a row with the same username.
		db.execSQL("create table if not exists " + TABLE_CHAT_HISTORY
				+ " (msgid text,username text,content text,time integer);");
		db.execSQL("create table if not exists " + TABLE_CONTACTS
				+ " (username text primary key,nick text,avatar text);");
		db.execSQL("create table if not exists " + TABLE_ROBOTS
				+ " (username text primary key,nick text,avatar text);");
		// kind: group 屏蔽的群组，user 屏蔽的用户
		db.execSQL("create table if not exists " + TABLE_DISABLED + " (kind text,id text);");
	}

	/**
	 * With the version fixed at 1 nothing is ever upgraded; raising the version without adding
	 * steps here leaves the schema unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 删除与某人的聊天记录
	 */
	public void deleteChatHistory(String chatId) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.delete(TABLE_CHAT_HISTORY, "username = ?", new String[] { chatId });
		} finally {
			// close sits in finally so the helper is closed even if the delete throws.
			close();
		}
	}

	/**
	 * 删除某个会话的消息
	 */
	public void deleteMessages(String userName) {
		// Same as deleteChatHistory: messages are matched on the username column.
		deleteChatHistory(userName);
	}
}
