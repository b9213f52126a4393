/*
 * Static helpers for external storage: a mounted check, the storage root path, and saveFile.
 * saveFile writes a byte array to <root>/<fileDir>/<fileName> and reports whether the write
 * completed.
 */
package com.pellemex.zuzuapp.common.utils;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 操作sd卡上文件的辅助类
 * 
 */
@SuppressLint("NewApi")
public class SdCardFileUtils {

	/**
	 * 判断SD卡是否被挂载
	 * 
	 * @return
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 将二进制的数据以文件的形式保存到指定路径
	 * 
	 * @param data
	 * @return
	 */
	public static boolean saveFile(byte[] data, String fileDir, String fileName) {
		boolean result = false;
		// When storage is not mounted, nothing is written and false is returned.
		if (isSdCardMounted()) {
			String folderPath = getSdCardPath() + File.separator + fileDir;
			File dir = new File(folderPath);
			if (!dir.exists()) {
				// The result of mkdirs is not checked; if the directory cannot be made, opening
				// the stream below fails and the method returns false.
				dir.mkdirs();
			}
			BufferedOutputStream bos = null;
			try {
				// FileOutputStream(File) truncates, so an existing file is overwritten rather than
				// appended to.
				bos = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)));
				bos.write(data, 0, data.length);
				bos.flush();
				// result is set only after both write and flush succeed; an exception from close
				// afterwards still leaves it true.
				result = true;
			} catch (Exception e) {
				// Any exception lands here and yields false, including a null data array.
				e.printStackTrace();
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	public static String getSdCardPath() {
		if (isSdCardMounted()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			// Returns null when storage is not mounted.
			return null;
		}
	}

}
