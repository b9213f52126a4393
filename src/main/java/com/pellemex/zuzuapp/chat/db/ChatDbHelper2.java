/*
 * Reads and writes the contacts, robots and disabled tables of chat.db through its own
 * ChatDbHelper. Each method opens the database, walks a cursor or runs its writes, then closes
 * cursor and helper in finally, so every call stands alone and returns a fresh collection. Maps
 * are keyed by username, the first column read.
 */
package com.pellemex.zuzuapp.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;
import com.pellemex.zuzuapp.chat.domain.RobotUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取聊天本地数据库中的联系人、机器人和屏蔽列表
 */
public class ChatDbHelper2 {

	private final ChatDbHelper dbHelper;

	public ChatDbHelper2(Context context) {
		dbHelper = new ChatDbHelper(context);
	}

	/**
	 * 联系人，键为聊天账号
	 */
	public Map<String, EaseUser> getContactList() {
		Map<String, EaseUser> users = new HashMap<String, EaseUser>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// Columns are read by position, so the select order username, nick, avatar must match
			// the getString indexes below.
			cursor = db.rawQuery("select username,nick,avatar from " + ChatDbHelper.TABLE_CONTACTS, null);
			while (cursor.moveToNext()) {
				EaseUser user = new EaseUser(cursor.getString(0));
				user.setNick(cursor.getString(1));
				user.setAvatar(cursor.getString(2));
				// A repeated username would overwrite the earlier map entry, though the primary
				// key keeps rows unique.
				users.put(user.getUsername(), user);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbHelper.close();
		}
		return users;
	}

	/**
	 * 以新的联系人替换原有联系人
	 */
	public void saveContactList(List<EaseUser> contacts) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Every contact is deleted first, so an empty list leaves the table empty and anyone
			// missing from the list is dropped; the writes run outside a transaction, so an
			// exception midway leaves the rows written so far.
			db.delete(ChatDbHelper.TABLE_CONTACTS, null, null);
			for (EaseUser user : contacts) {
				ContentValues values = new ContentValues();
				values.put("username", user.getUsername());
				values.put("nick", user.getNick());
				values.put("avatar", user.getAvatar());
				// replace rather than insert, so two list entries with the same username leave
				// only the later one.
				db.replace(ChatDbHelper.TABLE_CONTACTS, null, values);
			}
		} finally {
			dbHelper.close();
		}
	}

	/**
	 * 机器人，键为聊天账号
	 */
	public Map<String, RobotUser> getRobotUsers() {
		Map<String, RobotUser> robots = new HashMap<String, RobotUser>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select username,nick,avatar from " + ChatDbHelper.TABLE_ROBOTS, null);
			while (cursor.moveToNext()) {
				// Same column order and keying as getContactList.
				RobotUser robot = new RobotUser(cursor.getString(0));
				robot.setNick(cursor.getString(1));
				robot.setAvatar(cursor.getString(2));
				robots.put(robot.getUsername(), robot);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbHelper.close();
		}
		return robots;
	}

	/**
	 * 屏蔽消息的群组id
	 */
	public List<String> getDisabledGroups() {
		return getDisabled("group");
	}

	/**
	 * 屏蔽消息的用户聊天账号
	 */
	public List<String> getDisabledIds() {
		return getDisabled("user");
	}

	/**
	 * kind is bound as a parameter; matching ids come back in table order, and no match gives an
	 * empty list.
	 */
	private List<String> getDisabled(String kind) {
		List<String> ids = new ArrayList<String>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select id from " + ChatDbHelper.TABLE_DISABLED + " where kind = ?",
					new String[] { kind });
			while (cursor.moveToNext()) {
				ids.add(cursor.getString(0));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbHelper.close();
		}
		return ids;
	}
}
