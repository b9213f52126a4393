/*
 * Keeps chat conversations in the SQLite table conversition, which only createTable creates, so
 * createTable must run before saves or reads. Each public method opens a database from DbManager
 * into the shared field and closes it through closeAll before returning. saveConversition inserts
 * or updates by chat id, getConversitionsByUser reads one user's rows into a map keyed by chat id,
 * and deleteConversition removes by chat id. Errors are printed and swallowed.
 */
package com.pellemex.zuzuapp.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.chat.domain.ConversitionBean;

import java.util.HashMap;
import java.util.Map;

/***
 * @describe 会话操作类
 * 
 */
public class ConversitionDao {

	private static ConversitionDao instance = null;

	// 数据库管理
	private DbManager manager = null;

	// 数据库
	private SQLiteDatabase database = null;

	private ConversitionDao(DbManager manager) {
		this.manager = manager;

	}

	/**
	 * The first caller's DbManager is kept; later arguments are ignored.
	 */
	public static ConversitionDao getInstance(DbManager manager) {
		if (instance == null) {
			instance = new ConversitionDao(manager);
		}
		return instance;
	}

	/**
	 * Closes the cursor before the database; null is passed by methods that open no cursor.
	 */
	private void closeAll(Cursor cursor) {

		if (cursor != null) {
			cursor.close();
		}

		if (database != null && database.isOpen()) {
			database.close();
		}
	}

	/**
	 * 获取本地保存的会话
	 * 
	 * @param userId
	 * @return 以会话 id 为键的会话
	 */
	@SuppressLint("UseSparseArrays")
	public Map<String, ConversitionBean> getConversitionsByUser(
			int userId) {

		Cursor cursor = null;

		LogUtils.e("查询开始时间--->" + System.currentTimeMillis());
		Map<String, ConversitionBean> list = new HashMap<String, ConversitionBean>();

		try {

			database = manager.getWritableDb();

			String sql = "select * from conversition where userid = "
					+ userId + " ;";

			cursor = database.rawQuery(sql, null);

			int userIdIndex = cursor.getColumnIndex("userid");
			int nickNameIndex = cursor.getColumnIndex("nickname");
			int avatarIndex = cursor.getColumnIndex("avatar");
			int chatIdIndex = cursor.getColumnIndex("chatid");

			while (cursor.moveToNext()) {

				ConversitionBean bean = new ConversitionBean();
				bean.setUserId(cursor.getInt(userIdIndex));
				bean.setAvatar(cursor.getString(avatarIndex));
				bean.setNickname(cursor.getString(nickNameIndex));
				bean.setChatId(cursor.getString(chatIdIndex));
				// Keyed by chatid, so several rows with the same chat id leave only the last one
				// read.
				list.put(bean.getChatId(), bean);

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			closeAll(cursor);

		}

		LogUtils.e("查询结束时间--->" + System.currentTimeMillis());

		return list;
	}

	/** 创建表 **/
	public void createTable() {
		try {

			database = manager.getWritableDb();

			String sql = "create table if not exists conversition (userid int(10),chatid text,nickname text,avatar text);";

			database.execSQL(sql);

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			closeAll(null);
		}
	}

	/***
	 * 本地保存会话
	 * 
	 * @param bean
	 */
	public void saveConversition(ConversitionBean bean) {

		// A null bean does nothing.
		if (bean != null) {
			Cursor cursor = null;
			try {

				database = manager.getWritableDb();

				// 查询是否已经存在
				String sql = "select * from conversition where chatid = ?;";
				// Looks for an existing row first; its row count decides between update and
				// insert.
				cursor = database.rawQuery(sql,
						new String[] { String.valueOf(bean.getChatId()) });

				ContentValues values = new ContentValues();
				values.put("userid", Integer.valueOf(bean.getUserId()));
				values.put("nickname", bean.getNickname());
				values.put("avatar", bean.getAvatar());
				values.put("chatid", bean.getChatId());


				// Any match updates every row with that chatid. The return still passes through
				// finally, so the cursor and database are closed.
				if (cursor != null && cursor.getCount() > 0) {
					// 更新数据
					database.update("conversition", values, "chatid = ?",
							new String[] { String.valueOf(bean.getChatId()) });
					return;
				}
				// 插入新数据
				database.insert("conversition", null, values);

			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {

				closeAll(cursor);
			}

		}
	}

	/**
	 * 删除某个会话
	 * 
	 * @param chatId
	 */
	public void deleteConversition(String chatId) {

		try {
			database = manager.getWritableDb();

			if (database.isOpen()) {
				// String.valueOf turns a null chatId into the text "null" instead of failing, so
				// such a call deletes only rows holding that text.
				database.delete("conversition", "chatid = ?",
						new String[] { String.valueOf(chatId) });

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {

			closeAll(null);
		}
	}

}
