/*
 * Serves the two choices of FoundPayPwdIDcardVierfiyActivity's photo chooser. The camera choice
 * checks storage and creates a timestamped temporary file. It stores the path in owner.cameraPath
 * and starts capture with request code 10. The gallery choice starts a content picker with request
 * code 11. Either result comes back to the owner's activity-result handling.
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
class PayPwdPhotoPickListener implements SelectImageListener {
    final FoundPayPwdIDcardVierfiyActivity owner;

    PayPwdPhotoPickListener(FoundPayPwdIDcardVierfiyActivity activity) {
        owner = activity;
    }

    @SuppressLint({ "SimpleDateFormat", "ShowToast" })
    @Override
    public void onCamera() {
        // The camera needs a file to write into, so without tempDir the method stops.
        if (owner.tempDir == null) {
            ToastUtils.show(owner, "外部存储不存在");
            return;
        }

        // External storage must be mounted as well. Otherwise no capture starts.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.show(owner, "...");
            return;
        }

        try {
            // The timestamp is second-resolution. A capture at 9:30:00 am on 1 December gives
            // temp_yyyy1201093000.jpg, so two captures in the same second share a name.
            SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = ft.format(new Date());
            File scratchFile = new File(owner.tempDir, "temp_" + date + ".jpg");
            // The path has to be stored before launching, because the capture result carries no
            // file path. The result handler reads cameraPath instead.
            owner.cameraPath = scratchFile.getPath();

            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri mImageCaptureUri = Uri.fromFile(scratchFile);
            captureIntent.putExtra("orientation", 0);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            // If no app can handle the intent, the exception below is caught and nothing further
            // happens.
            owner.startActivityForResult(captureIntent, 10);
        } catch (android.content.ActivityNotFoundException ex) {
        }
    }

    @Override
    public void onAlbum() {
        // Any content provider that offers images can answer this request.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        owner.startActivityForResult(intent, 11);
    }
}
