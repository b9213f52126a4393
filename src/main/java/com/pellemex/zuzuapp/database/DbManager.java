/*
 * Gives the DAO classes writable SQLite databases, building a new DatabaseHelper on each call on
 * the context stored by the first getInstance.
 */
package com.pellemex.zuzuapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pellemex.zuzuapp.common.utils.PreferenceStore;

/***
 * @describe 数据库管理
 *
 */
public class DbManager {

    protected static PreferenceStore contextUtils = null;
    private static DbManager instance = null;
    private Context context = null;

    private DbManager(Context context) {
        this.context = context;
    }

    public static DbManager getInstance(Context context) {

        // Refreshed on every call, while the DbManager keeps the context from its first call.
        contextUtils = PreferenceStore.getInstance(context);

        if (instance == null) {
            instance = new DbManager(context);
        }

        return instance;
    }

    public SQLiteDatabase getWritableDb() {
        return getHelper().getWritableDatabase();
    }

    public DatabaseHelper getHelper() {
        return new DatabaseHelper(context);
    }
}
