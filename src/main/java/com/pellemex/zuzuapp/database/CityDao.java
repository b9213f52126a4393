/*
 * Stores and reads the city list in the SQLite table city. Each public method opens a database
 * from DbManager into the shared database field, runs one statement, then closeAll closes the
 * cursor and that database, so no connection outlives a call. Errors are printed and swallowed, so
 * callers get -1, an empty or partial collection, or no change.
 */
package com.pellemex.zuzuapp.database;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.domain.CityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * @describe 城市操作类
 * 
 */
public class CityDao {

	private static CityDao instance = null;

	// 数据库管理
	private DbManager manager = null;

	// 数据库
	private SQLiteDatabase database = null;

	private CityDao(DbManager manager) {
		this.manager = manager;

	}

	/**
	 * Lazy singleton: the DbManager from the first call is kept, and later calls ignore their
	 * argument.
	 */
	public static CityDao getInstance(DbManager manager) {
		if (instance == null) {
			instance = new CityDao(manager);
		}
		return instance;
	}

	/**
	 * The five placeholders follow cityName, spellName, sortLetters, _id, isHot, and
	 * buildInsertArgs must supply values in that same order.
	 */
	private String buildInsertSql(CityBean model) {

		StringBuilder sb = new StringBuilder();
		sb.append("insert into city(cityName,spellName,sortLetters,_id,isHot)")
				.append(" values")
				.append("(?,?,?,?,?);");

		return sb.toString();

	}

	private Object[] buildInsertArgs(CityBean model) {
		return new Object[] { model.getAreaName(), model.getSpellName(),
				model.getSortLetters(), model.get_id(), model.getIsHot() };
	}

	/**
	 * Closes the cursor before the database it reads from. A null cursor is allowed for methods
	 * that only write.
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
	 * Prefix match: adding % lets LIKE accept any cityName starting with the argument, so "Nan"
	 * matches every name beginning with Nan (ASCII letters compare without case). With several
	 * matches, id ends as the last row visited; with none, or on error, it stays -1.
	 */
	public int findCityId(String cityName) {

		Cursor cursor = null;

		int id = -1;
		try {

			database = manager.getWritableDb();

			String sql = "select _id from city where cityName like ?;";

			cursor = database.rawQuery(sql, new String[] { cityName + "%" });
			int idIndex = cursor.getColumnIndex("_id");
			while (cursor.moveToNext()) {

				id = cursor.getInt(idIndex);

			}
			return id;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// Runs on both the return and the error path, so the cursor and database are closed
			// either way.
			closeAll(cursor);

		}

		return id;
	}

	/** 创建表 **/
	public void createTable() {
		try {

			database = manager.getWritableDb();

			// Same definition as DatabaseHelper.onCreate; "if not exists" makes a repeat call do
			// nothing.
			String sql = "create table if not exists city (cityName text,spellName text,"
					+ "sortLetters text,_id int(5),isHot int(1));";

			database.execSQL(sql);

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			closeAll(null);
		}
	}

	/** 插入数据 **/
	public void insertCities(List<CityBean> models) {

		// A null list does nothing; an empty list opens and commits an empty transaction.
		if (models != null) {
			try {

				database = manager.getWritableDb();

				// One transaction for the batch: a failing row skips setTransactionSuccessful, so
				// endTransaction rolls back every insert.
				database.beginTransaction();

				for (int index = 0, size = models.size(); index < size; index++) {
					CityBean model = models.get(index);
					String insertSql = buildInsertSql(model);

					database.execSQL(insertSql, buildInsertArgs(model));

				}
				database.setTransactionSuccessful();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				database.endTransaction();
				closeAll(null);
			}

		}
	}

	/** 清空表 **/
	public void clearCities() {
		try {

			database = manager.getWritableDb();

			String sql = "delete from city";

			database.execSQL(sql);

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			closeAll(null);
		}
	}

	/**
	 * isHot is not read here, so the beans keep whatever default CityBean gives it.
	 */
	public ArrayList<CityBean> getAllCities() {

		Cursor cursor = null;

		ArrayList<CityBean> list = new ArrayList<CityBean>();

		try {

			database = manager.getWritableDb();

			String sql = "select * from city ;";

			cursor = database.rawQuery(sql, null);

			int cityNameIndex = cursor.getColumnIndex("cityName");
			int spellNameIndex = cursor.getColumnIndex("spellName");
			int sortLettersIndex = cursor.getColumnIndex("sortLetters");
			int idIndex = cursor.getColumnIndex("_id");

			while (cursor.moveToNext()) {

				CityBean bean = new CityBean();
				bean.setAreaName(cursor.getString(cityNameIndex));
				bean.setSpellName(cursor.getString(spellNameIndex));
				bean.setSortLetters(cursor.getString(sortLettersIndex));
				bean.set_id(cursor.getInt(idIndex));
				list.add(bean);

			}
			return list;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			closeAll(cursor);

		}

		return list;
	}

	/**
	 * Same row mapping as getAllCities, limited to rows whose isHot equals 1.
	 */
	public ArrayList<CityBean> getHotCities() {

		Cursor cursor = null;
		LogUtils.e("获取热门城市");

		ArrayList<CityBean> list = new ArrayList<CityBean>();

		try {

			database = manager.getWritableDb();

			String sql = "select * from city where isHot=1;";

			cursor = database.rawQuery(sql, null);

			int cityNameIndex = cursor.getColumnIndex("cityName");
			int spellNameIndex = cursor.getColumnIndex("spellName");
			int sortLettersIndex = cursor.getColumnIndex("sortLetters");
			int idIndex = cursor.getColumnIndex("_id");

			while (cursor.moveToNext()) {

				CityBean bean = new CityBean();
				bean.setAreaName(cursor.getString(cityNameIndex));
				bean.setSpellName(cursor.getString(spellNameIndex));
				bean.setSortLetters(cursor.getString(sortLettersIndex));
				bean.set_id(cursor.getInt(idIndex));
				LogUtils.e("---->" + bean.getAreaName());
				list.add(bean);

			}
			return list;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			closeAll(cursor);

		}

		return list;
	}
	
	/**
	 * Maps _id to cityName; rows sharing an _id keep only the last one read. After an error, the
	 * rows read so far are still returned.
	 */
	@SuppressLint("UseSparseArrays")
	public Map<Integer, String> getCityIdNameMap() {

		Cursor cursor = null;

		LogUtils.e("查询开始时间--->" + System.currentTimeMillis());
		Map<Integer, String> list = new HashMap<Integer, String>();

		try {

			database = manager.getWritableDb();

			String sql = "select _id,cityName from city ;";

			cursor = database.rawQuery(sql, null);

			int idIndex = cursor.getColumnIndex("_id");
			int cityNameIndex = cursor.getColumnIndex("cityName");

			while (cursor.moveToNext()) {

				list.put(cursor.getInt(idIndex), cursor.getString(cityNameIndex));

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			closeAll(cursor);

		}

		LogUtils.e("查询结束时间--->" + System.currentTimeMillis());
		return list;
	}

}
