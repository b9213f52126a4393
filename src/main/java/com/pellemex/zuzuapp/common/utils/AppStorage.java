/*
 * Resolves the temporary and log directories once, in a static initializer, and only when external
 * storage is mounted, creating them if absent. The two getters then build a timestamped file path
 * inside those directories. A getter returns null if storage was unavailable when the class
 * loaded.
 */
package com.pellemex.zuzuapp.common.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用程序的存储辅助类
 */
public class AppStorage {

	/** 临时文件夹 */
	private static File tempDir;
	/** 日志文件夹 */
	public static File logDir;

	static {
		// 临时目录
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// This check runs only once, at class load. Mounting storage later does not set these
			// fields, so the getters keep returning null.
			tempDir = new File(Environment.getExternalStorageDirectory(), "");
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}

			// 日志文件目录
			logDir = new File(Environment.getExternalStorageDirectory(), "");
			if (!logDir.exists()) {
				logDir.mkdirs();
			}
		}
	}

	/**
	 * 获得一个临时图片文件路径
	 *
	 * @return
	 */
	public static String getTempImagePath() {
		if (tempDir == null) {
			return null;
		}

		// Create an image file name
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		// 时间
		String timeStamp = dateFormat.format(new Date());
		// The name is temp_ plus the formatted time plus .jpg. Only the path is built; no file is
		// created.
		String imageFileName = "temp_" + timeStamp + ".jpg";

		return new File(tempDir, imageFileName).getPath();
	}

	/**
	 * 获得一个日志文件的路径
	 * 
	 * @return
	 */
	public static String getLogFilePath() {
		if (logDir == null) {
			return null;
		}

		// Create an log file name
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		// 时间
		String timeStamp = dateFormat.format(new Date());
		String logFileName = "" + timeStamp + ".log";

		// As with the image path, only a path string is returned; the caller creates the file.
		return new File(logDir, logFileName).getPath();
	}

}
