/*
 * Two static helpers: one reads the preview sizes a camera supports from its parameters, the other
 * reports whether external storage is mounted.
 */
package com.pellemex.zuzuapp.common.utils;

import android.hardware.Camera;
import android.os.Environment;

import java.util.List;

/**
 * 摄像头工具类
 * 
 */
public class CameraUtils {

	/**
	 * 获得预览帧大小
	 *
	 * @param camera
	 * @return
	 */
	public static List<Camera.Size> getPreviewSizes(Camera camera) {
		// 支持的预览尺寸
		return camera.getParameters().getSupportedPreviewSizes();
	}

	/**
	 * sd卡是否准备好
	 * 
	 * @return
	 */
	public static boolean isSdCardMounted() {
		// Requires an exact MEDIA_MOUNTED state, so a read-only mount counts as not ready.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

}
