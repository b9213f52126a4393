/*
 * Serves the two choices of IDCardVerfiActivity's photo chooser. The camera path checks storage
 * first. It then names a timestamped temporary file, records its path in owner.cameraPath and
 * starts the capture activity with request code 10. The gallery path starts a content picker with
 * request code 11, so both results come back to the owner's activity-result handling.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.SelectImageListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Takes a photo with the camera or picks one from the gallery */
class IdCardPhotoPickListener implements SelectImageListener {
    final IDCardVerfiActivity owner;

    IdCardPhotoPickListener(IDCardVerfiActivity activity) {
        owner = activity;
    }

    @SuppressLint({ "SimpleDateFormat", "ShowToast" })
    @Override
    public void onCamera() {
        // Without a temporary directory there is nowhere for the camera to write, so the method
        // stops here.
        if (owner.tempDir == null) {
            ToastUtils.show(owner, "外部存储不存在");
            return;
        }

        // External storage must also be mounted. Otherwise the toast is shown and no capture
        // starts.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.show(owner, "...");
            return;
        }

        try {
            // The file is named from the second-resolution timestamp. For example, a photo at
            // 2:05:09 pm on 3 July gives temp_yyyy0703140509.jpg, with the year in front.
            SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = ft.format(new Date());
            File scratchFile = new File(owner.tempDir, "temp_" + date + ".jpg");
            // The path is stored before launching, because the capture intent returns no file path
            // and the result handler has to find the image through cameraPath.
            owner.cameraPath = scratchFile.getPath();

            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri mImageCaptureUri = Uri.fromFile(scratchFile);
            captureIntent.putExtra("orientation", 0);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            // If no app can handle the capture intent, the exception below is caught and nothing
            // is shown to the user.
            owner.startActivityForResult(captureIntent, 10);
        } catch (android.content.ActivityNotFoundException ex) {
        }
    }

    @Override
    public void onAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        owner.startActivityForResult(intent, 11);
    }
}
