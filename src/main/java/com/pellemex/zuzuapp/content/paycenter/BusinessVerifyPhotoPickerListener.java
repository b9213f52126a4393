/*
 * Starts the two image sources for review photos. onCamera launches a camera capture into a new
 * file under activity.tempDir with request code 10, and onAlbum launches a content picker for any
 * image type with request code 11. The camera path stores the target file path in
 * activity.capturePath before launching, because a capture written to EXTRA_OUTPUT returns no path
 * of its own.
 */
package com.pellemex.zuzuapp.content.paycenter;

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
 * 图片选择、拍照的处理类
 *
 */
class BusinessVerifyPhotoPickerListener implements SelectImageListener {

    final BuinessVerfiActivity activity;

    BusinessVerifyPhotoPickerListener(BuinessVerfiActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"SimpleDateFormat", "ShowToast"})
    @Override
    public void onCamera() {
        // A null tempDir means no external directory is available, so the camera is not offered;
        // the mount state is checked next because the file must be writable at capture time.
        if (activity.tempDir == null) {
            ToastUtils.show(activity.getApplicationContext(),
                    "外部存储不存在");
        } else if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                // The name is temp_ plus a 14-digit timestamp to the second and .jpg, so two
                // captures within the same second map to the same file.
                String imageName = "temp_"
                        + new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date()) + ".jpg";
                File tempFile = new File(activity.tempDir, imageName);
                activity.capturePath = tempFile.getPath();
                // 启动拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                activity.startActivityForResult(intent, 10);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            ToastUtils.show(activity.getApplicationContext(),
                    "...");
        }

    }

    @Override
    public void onAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 11);
    }

}
