/*
 * Answers the image-source chooser for AddDynamic. The camera path names a timestamped JPEG in the
 * activity's tempDir and launches the capture app with request code 2. The album path opens
 * SelectImageTest with request code 0, passing the current count, a cap of 9 and the paths already
 * chosen. Both results come back through the activity's onActivityResult.
 */
package com.pellemex.zuzuapp.personal.activity;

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

class AddDynamicPicker implements SelectImageListener {
    final AddDynamic owner;

    AddDynamicPicker(AddDynamic dynamic) {
        owner = dynamic;
    }

    @Override
    public void onCamera() {
        // A null tempDir is checked before the mount state, so either storage problem stops before
        // any file or intent is made.
        if (owner.tempDir == null) {
            ToastUtils.show(owner.getApplicationContext(), "外部存储不存在");
        } else if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                // Names have one-second resolution, so two captures within the same second map to
                // the same file.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyyMMddHHmmss");
                Date curDate = new Date(System.currentTimeMillis());
                File tempFile = new File(owner.tempDir, "temp_"
                        + dateFormat.format(curDate) + ".jpg");
                // Kept on the activity before launching, because the capture app writes straight
                // to the EXTRA_OUTPUT file and returns no path of its own.
                owner.cameraPath = tempFile.getPath();
                Intent tIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = Uri.fromFile(tempFile);
                tIntent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                tIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                owner.startActivityForResult(tIntent, 2);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            ToastUtils.show(owner.getApplicationContext(), "...");
        }

    }

    @Override
    public void onAlbum() {
        Intent intent = new Intent(owner, SelectImageTest.class);
        intent.putExtra("num", owner.photoPaths.size());
        intent.putExtra("num_max", 9);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < owner.photoPaths.size(); i++) {
            // Every path gets a trailing comma, so paths a and b are sent as "a,b,".
            buffer.append(owner.photoPaths.get(i) + ",");
        }
        intent.putExtra("selectedImage", buffer.toString());
        owner.startActivityForResult(intent, 0);
    }
}
