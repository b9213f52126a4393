/*
 * Opens the SQLite file zuzu.db at version 3 through SQLiteOpenHelper, which calls onCreate when
 * the file is first made and onUpgrade when the stored version is lower. The constructors chain to
 * the four-argument one, filling in the default name, version and a null cursor factory.
 */
package com.pellemex.zuzuapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = "DataBaseHelper";

	public DatabaseHelper(Context context) {
		this(context, 3);
	}

	public DatabaseHelper(Context context, int version) {
		this(context, "zuzu.db", version);
	}

	public DatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	// 创建数据库时自动调用
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Creates city, message, position and skill; the conversition and industry tables come
		// from their DAOs' createTable.
		Log.e(TAG, "数据库创建");
		// zuzu 城市数据表
		db.execSQL("create table if not exists city (cityName text,spellName text,"
				+ "sortLetters text,_id int(5),isHot int(1));");

		// zuzu 消息表
		db.execSQL("create table if not exists message (type text,title text,"
				+ "messageContent text,url text,messageTime text);");

		// zuzu 职位表
		db.execSQL("create table if not exists position (_id int(5),fatherName text(10),"
				+ "industrylist text(10));");

		// zuzu 技能表
		db.execSQL("create table if not exists skill (pid int(3),classes text(10),"
				+ "imgurl text(100),_id int(5),tag text(10));");

	}

	// 升级数据库时自动调用
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drops the four tables that onCreate creates, discarding their rows.
		Log.e(TAG, "数据库升级");

		db.execSQL("drop table if exists message");

		db.execSQL("drop table if exists city");

		db.execSQL("drop table if exists position");

		db.execSQL("drop table if exists skill");

	}

}
