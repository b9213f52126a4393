/*
 * Runnable that carries one log file and the temporary credentials received by OssConfigCallback.
 * When run, it passes the file path and credentials to LogUploader.uploadLog. Every field is final
 * and set only in the constructor, so each task uploads exactly one file with one credential set.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;

import java.io.File;

class OssUploadTask implements Runnable {
    final OssConfigCallback owner;
    private final Context context;
    private final File file;
    private final String accessKeyId;
    private final String securityToken;
    private final String accessKeySecret;
    private final String expiration;

    OssUploadTask(OssConfigCallback ossConfigCallback, Context context, File file, String accessKeyId, String securityToken, String accessKeySecret, String expiration) {
        this.owner = ossConfigCallback;
        this.context = context;
        this.file = file;
        this.accessKeyId = accessKeyId;
        this.securityToken = securityToken;
        this.accessKeySecret = accessKeySecret;
        this.expiration = expiration;
    }

    @Override
    public void run() {
        // Runs on the thread started by OssConfigCallback, so the upload happens off the thread
        // that delivered the credentials response.
        LogUploader.uploadLog(this.context, this.file.getPath(), this.accessKeyId, this.securityToken, this.accessKeySecret, this.expiration);
    }
}
