/*
 * Starts image selection for PictureNickName from either the camera or the gallery. The camera
 * uses request code 10 and the album uses 11, so the activity's result handling can tell them
 * apart. For the camera, the target file path is stored in the activity's cameraPath before
 * launch, so the activity can find the photo afterwards.
 */
package com.pellemex.zuzuapp.main.activity;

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

	/**
	 * 图片(相机)的响应
	 */
	class PictureSourceListener implements SelectImageListener {
		final PictureNickName activity;
		PictureSourceListener(PictureNickName activity) {
			this.activity = activity;
		}
		@SuppressLint({ "SimpleDateFormat", "ShowToast" })
		@Override
		public void onCamera() {
			// Without a cache directory there is nowhere to write the photo, so only a toast is
			// shown.
			if (this.activity.cacheDir == null) {
				ToastUtils.show(this.activity, "外部存储不存在");
			} else {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断媒体是否可用
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					try {
						// A timestamp to the second gives each capture its own name, temp_ plus
						// fourteen digits plus .jpg. Two shots taken within the same second would
						// share that name.
						SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
						String stamp = format.format(new Date());
						File file = new File(this.activity.cacheDir, "temp_" + stamp + ".jpg");
						this.activity.cameraPath = file.getPath();
						Uri outputFileUri = Uri.fromFile(file);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
						intent.putExtra("orientation", 10);
						// If no app handles the capture intent, the ActivityNotFoundException is
						// caught with no message to the user, although cameraPath has already been
						// set.
						this.activity.startActivityForResult(intent, 10);
					} catch (ActivityNotFoundException e) {
						
					}
				} else {
					ToastUtils.show(this.activity, "...");
				}
			}
		}
		@Override
		public void onAlbum() {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			this.activity.startActivityForResult(intent, 11);
		}
	}
