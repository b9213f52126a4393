/*
 * Adds AddDynamic's photos one by one to a single shared RequestParams under the name photo,
 * posting it on each pass. Each post carries an UploadResponseCallback told the total photo count.
 * Each callback appends its returned URL, and the one that brings the count to the total hands the
 * joined list to the activity's handler.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.File;

class UploadImagesRunnable implements Runnable {
    final AddDynamic owner;
    private final RequestParams params;

    UploadImagesRunnable(AddDynamic dynamic, RequestParams requestParams) {
        owner = dynamic;
        params = requestParams;
    }

    @Override
    public void run() {
        int totalCount = owner.photoPaths.size();
        for (int i = 0; i < totalCount; i++) {
            // Files over 1024*1024 bytes go through BitmapUtils.fileToBytes and are sent as a byte
            // stream with its length; smaller files are attached as the file itself.
            if (new File(owner.photoPaths.get(i))
                    .length() > 1024 * 1024) {
                //图片大于1M，进行压缩
                byte[] bytes = BitmapUtils
                        .fileToBytes(owner.photoPaths
                                .get(i));
                // A null result adds nothing for this photo, but the request below is still sent.
                if (bytes != null) {
                    long length = bytes.length;
                    ByteArrayInputStream stream = new ByteArrayInputStream(
                            bytes);
                    params.addBodyParameter(
                            "photo", stream, length);
                    LogUtils.e("image"
                            + (i) + "--->" + length);
                }

            } else {
                // 图片小于1M
                params.addBodyParameter(
                        "photo", new File(
                                owner.photoPaths
                                        .get(i)));
                LogUtils.e("image"
                        + (i) + "--->"
                        + owner.photoPaths.get(i));
            }



            // The send sits inside the loop, so it happens once per photo with params holding
            // every photo added so far.
            owner.httpUtils.send(HttpRequest.HttpMethod.POST,
                    "https://www.app-server.example/photo/upload",
                    params,
                    new UploadResponseCallback(
                            this, totalCount));
        }
    }
}
