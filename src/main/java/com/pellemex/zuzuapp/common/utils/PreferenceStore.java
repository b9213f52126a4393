/*
 * Process-wide wrapper around the private SharedPreferences file named "zuzu", handing out one
 * shared instance. getInstance must be called with a Context before any getter or setter, because
 * the static prefs field is filled only there. The put*2 methods write with commit, which blocks
 * until the value is stored.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sharepref类，作为项目中的配置类
 */
public class PreferenceStore {

    private static PreferenceStore instance;
    private static SharedPreferences prefs;

    private PreferenceStore() {

    }

    public static PreferenceStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        if (prefs == null) {
            // Only the first Context passed in is used to open the file; later ones are ignored.
            prefs = ctx.getSharedPreferences("zuzu", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public long getLong(String name, long defaultValue) {
        return prefs.getLong(name, defaultValue);
    }

    public String getString(String name) {
        // A missing key returns an empty string rather than null.
        return prefs.getString(name, "");
    }

    public void putInt2(String name, int value) {
        prefs.edit().putInt(name, value).commit();
    }
    public void putLong2(String name, Long value) {
        // The boxed value is unboxed here, so passing null throws NullPointerException.
        prefs.edit().putLong(name, value).commit();
    }

    public void putString2(String name, String value) {
        prefs.edit().putString(name, value).commit();
    }

    public void putBoolean2(String name, boolean value) {
        prefs.edit().putBoolean(name, value).commit();

    }

    public int getInt(String name, int defaultValue) {
        return prefs.getInt(name, defaultValue);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return prefs.getBoolean(name, defaultValue);
    }
}
