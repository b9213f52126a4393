/*
 * Receives the result of the asynchronous log upload started by LogUploader.uploadLog. On success
 * the uploaded local file is deleted if it still exists. On failure the file stays on disk, the
 * failure is logged under the shared tag, and only the client-side exception's stack trace is
 * printed.
 */
package com.pellemex.zuzuapp.common.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    private final String filePath;

    UploadCallback(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Log.e(LogUploader.logTag, "onSuccess");
        //删除上传成功的文件
        File file = new File(filePath);
        if (file.exists())
            file.delete();
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Log.e(LogUploader.logTag, "onFailure");
        if (clientException != null) {
            clientException.printStackTrace();
        }
    }
}
