/*
 * Reacts to the rent page's image-source dialog in one of two ways. It either starts the system
 * camera to write into a time-stamped temp_ file in the page's tempDir, or opens a content picker
 * limited to images. Results return to RentFragment under request codes 10 and 11.
 */
package com.pellemex.zuzuapp.main.publish;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.SelectImageListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class ImageSourceListener implements SelectImageListener {
	final RentFragment page;

	ImageSourceListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	@SuppressLint({ "SimpleDateFormat", "ShowToast" })
	public void onCamera() {
		// A null tempDir leaves no folder to write the capture into, so the user only gets a
		// toast.
		if (page.tempDir == null) {
			ToastUtils.show(page.getActivity(), "外部存储不存在");
		} else {
			if (Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				// If no camera app can handle the intent, the ActivityNotFoundException is
				// swallowed; cameraPath is already set but no photo is taken.
				try {
					SimpleDateFormat mDataFormat = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					String filename = "temp_" + mDataFormat.format(new Date())
							+ ".jpg";
					File imageFile = new File(page.tempDir, filename);
					// Stored on the page before launch because the camera writes to the
					// EXTRA_OUTPUT file rather than returning a path in its result.
					page.cameraPath = imageFile.getPath();
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					Uri temUri = Uri.fromFile(imageFile);
					// 使系统相机不适用横向
					intent.putExtra("orientation", 0);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, temUri);
					page.startActivityForResult(intent, 10);
				} catch (ActivityNotFoundException localActivityNotFoundException) {
				}
			} else {
				ToastUtils.show(page.getActivity(), "...");
			}
		}
	}

	@Override
	public void onAlbum() {
		Intent find = new Intent(Intent.ACTION_GET_CONTENT);
		find.setType("image/*");
		page.startActivityForResult(find, 11);
	}
}
