/*
 * Starts a background upload of one log file to an OSS bucket, using temporary STS credentials
 * supplied by the caller. uploadLog wraps the four credential values in StsCredentialProvider,
 * builds a client and names the object after the current time to the second. It passes the request
 * to asyncPutObject with an UploadCallback, which deletes the local file once the upload succeeds,
 * and returns without waiting.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUploader {

    static String logTag = "ClientUpload";


    /**
     * 上传日志到OSS
     *
     * @param filePath        需要上传的日志文件
     * @param securityToken   安全验证授权码
     * @param expiration      授权的过期时间
     */
    public static void uploadLog(Context context, String filePath, String accessKeyId, String securityToken, String accessKeySecret, String expiration) {
        // 构造上传请求。
        StsCredentialProvider credentialProvider = new StsCredentialProvider(accessKeyId, accessKeySecret, securityToken, expiration);

        OSSClient oss = new OSSClient(context, "http://oss-cn-hangzhou.aliyuncs.com", credentialProvider);

        //上传的对象名用当前时间命名
        //获取当前系统时间
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String date = format.format(new Date());

        PutObjectRequest put = new PutObjectRequest("zuzuapp", "log/android/zuzu_" + date + ".log", filePath);
        // 异步上传
        oss.asyncPutObject(put, new UploadCallback(filePath));
    }

}
