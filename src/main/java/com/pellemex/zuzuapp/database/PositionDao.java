/*
 * Holds a singleton with its DbManager but no table operations; getInstance keeps the manager
 * passed on the first call.
 */
package com.pellemex.zuzuapp.database;

/***
 * @describe 职位操作类
 * 
 */
public class PositionDao {

	private static PositionDao instance = null;

	// 数据库管理
	private DbManager manager = null;

	private PositionDao(DbManager manager) {
		this.manager = manager;

	}

	public static PositionDao getInstance(DbManager manager) {
		if (instance == null) {
			instance = new PositionDao(manager);
		}
		return instance;
	}
}
