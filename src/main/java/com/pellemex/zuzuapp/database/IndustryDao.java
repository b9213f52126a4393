/*
 * Stores industry rows of _id, fid and industrylist in the table industry, which only createTable
 * creates, so it must run before inserts or reads. Each public method opens a database from
 * DbManager into the shared field and closes it through closeAll. Errors are printed and
 * swallowed, leaving an empty or partial list. Rows whose fid is 0 form the top level read by
 * getTopIndustries.
 */
package com.pellemex.zuzuapp.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pellemex.zuzuapp.common.domain.IndustryBean;

import java.util.ArrayList;
import java.util.List;

/********
 * 
 * @describe 行业保存
 * 
 */
public class IndustryDao {
	private String TAG = "IndustryDb";

	private static IndustryDao instance = null;

	// 数据库管理
	private DbManager manager = null;

	// 数据库
	private SQLiteDatabase database = null;

	private IndustryDao(DbManager manager) {
		this.manager = manager;

	}

	public static IndustryDao getInstance(DbManager manager) {
		if (instance == null) {
			instance = new IndustryDao(manager);
		}
		return instance;
	}

	private String buildInsertSql(IndustryBean model) {
		StringBuilder sb = new StringBuilder();
		// The placeholders follow _id, fid, industrylist, the same order buildInsertArgs uses.
		sb.append("insert into industry(_id,fid,industrylist)").append(" values")
				.append("(?,?,?);");

		return sb.toString();
	}

	private Object[] buildInsertArgs(IndustryBean model) {
		return new Object[] { model.get_id(), model.getFid(),
				model.getIndustrylist() };
	}

	private void closeAll(Cursor cursor) {

		if (cursor != null) {
			cursor.close();
		}

		if (database != null && database.isOpen()) {
			database.close();
		}
	}

	/** 创建表 **/
	public void createTable() {
		try {

			database = manager.getWritableDb();

			String sql = "create table if not exists industry (_id int(5),fid int(10),industrylist text(10));";

			database.execSQL(sql);

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			closeAll(null);
		}
	}

	/** 往行业表中插入数据 **/
	public void insertIndustries(List<IndustryBean> models) {
		if (models != null) {
			try {

				database = manager.getWritableDb();

				// All rows commit together; a failing row skips setTransactionSuccessful, so
				// endTransaction rolls back the whole batch.
				database.beginTransaction();

				for (int index = 0, size = models.size(); index < size; index++) {
					IndustryBean model = models.get(index);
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
	public void clearIndustries() {
		try {

			database = manager.getWritableDb();

			// Deletes every row but keeps the table, so insertIndustries can refill it without
			// createTable.
			String sql = "delete from industry";

			database.execSQL(sql);

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			closeAll(null);
		}
	}
	public List<IndustryBean> getTopIndustries() {

		Cursor cursor = null;

		ArrayList<IndustryBean> list = new ArrayList<IndustryBean>();

		try {

			database = manager.getWritableDb();

			// fid = 0 selects the top-level industries.
			String sql = "select * from industry where fid = 0;";

			cursor = database.rawQuery(sql, null);

			while (cursor.moveToNext()) {

				IndustryBean bean = new IndustryBean();

				// Reads by position 0, 1, 2, which depends on select * returning _id, fid,
				// industrylist in the order createTable declares them. Adding or reordering
				// columns shifts these reads.
				bean.set_id(cursor.getInt(0));
				bean.setFid(cursor.getInt(1));
				bean.setIndustrylist(cursor.getString(2));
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

	public List<IndustryBean> getAllIndustries() {
		Cursor cursor = null;

		List<IndustryBean> list = new ArrayList<IndustryBean>();

		try {

			database = manager.getWritableDb();

			String sql = "select * from industry;";

			cursor = database.rawQuery(sql, null);

			while (cursor.moveToNext()) {

				IndustryBean bean = new IndustryBean();

				// Same positional mapping as getTopIndustries, over every row.
				bean.set_id(cursor.getInt(0));
				bean.setFid(cursor.getInt(1));
				bean.setIndustrylist(cursor.getString(2));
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

}
