/*
 * Handles the credentials response for log upload. It reads an access key id, secret, security
 * token and expiration, then starts a new thread running an OssUploadTask for each file whose path
 * ends in .log and is under 1 MiB. Request failures are ignored, and malformed JSON only prints a
 * stack trace.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class OssConfigCallback extends RequestCallBack<String>{

	private final File[] files;
	private final Context context;

	OssConfigCallback(File[] files,Context context){
		super();
		this.files = files;
		this.context = context;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			// All four keys are read before the loop, so if any one is missing, JSONException ends
			// the handler and no upload starts.
			String accessKeyId = jsonObject.getString("accessKeyId");
			String securityToken = jsonObject.getString("securityToken");
			String accessKeySecret = jsonObject.getString("accessKeySecret");
			String expiration = jsonObject.getString("expiration");
			for (File file : files) {
				Log.e(NetUtils.TAG, "logPath--->" +file.getPath());
				/*限制log文件大小*/
				if(file.getPath().endsWith(".log") && file.length() < 1048576L){
					// One plain thread per qualifying file, with no pool, so five matching files
					// start five uploads at the same time.
					new Thread(new OssUploadTask(this, context, file, accessKeyId, securityToken, accessKeySecret, expiration)).start();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
