/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): log calls tagged with the calling class, written for this
 * app, not the library's code.
 */
package com.lidroid.xutils.util;

import android.util.Log;

public final class LogUtils {

	private LogUtils() {
	}

	public static void d(String content) {
		Log.d(callerTag(), content);
	}

	public static void e(String content) {
		Log.e(callerTag(), content);
	}

	public static void v(String content) {
		Log.v(callerTag(), content);
	}

	/** The simple name of the class that called d/e/v (two frames up from here). */
	private static String callerTag() {
		// The tag is the bare class name; xUtils also adds the caller's method and line number.
		String className = new Throwable().getStackTrace()[2].getClassName();
		return className.substring(className.lastIndexOf('.') + 1);
	}
}
