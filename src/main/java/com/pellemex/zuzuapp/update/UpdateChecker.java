/*
 * Asks the server whether a newer app build exists. checkVersion sends a GET with 2-second
 * timeouts, and VersionCallback feeds the body through parseVersionInfo and compares the result
 * with getVersionCode. The outcome reaches the caller's Handler as messages carrying the what code
 * given to the constructor. The callbacks use the dialog helper and preference store built here.
 */
package com.pellemex.zuzuapp.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.view.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {

	public UpdateChecker(Context context, Handler handler, int failWhat) {
		this.context = context;
		dialog = new DialogHelper(context);
		this.failWhat = failWhat;
		this.handler = handler;
		preferences = PreferenceStore.getInstance(context);
	}

	/**
	 * Set by VersionCallback.onSuccess before the dialog is shown; UpdateDialogListener reads the
	 * download URL from it.
	 */
	VersionInfo versionInfo;
	private HttpUtils httpUtils = new HttpUtils();
	Context context;
	DialogHelper dialog;
	int failWhat;
	Handler handler;
	PreferenceStore preferences;

	int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo("", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("Update:GetVersionCode", e.getMessage());
		}

		// Stays 0 when the package lookup throws, so any remote version above 0 then counts as
		// newer.
		return versionCode;
	}

	VersionInfo parseVersionInfo(String jsonStr) {
		VersionInfo versionInfo = new VersionInfo();

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// Any other errorCode, or a parse error before this point, returns a VersionInfo whose
			// versionCode is still 0. VersionCallback never treats that as newer than a
			// non-negative installed code.
			if (jsonObject.getInt("errorCode") == 0) {
				jsonObject = jsonObject.getJSONObject("data");
				versionInfo.setIntro((jsonObject.isNull("android_intro") ? "" : jsonObject
						.getString("android_intro")));
				versionInfo.setDownloadUrl((jsonObject.isNull("android_link") ? "" : jsonObject
						.getString("android_link")));
				versionInfo.setVersionCode(jsonObject.getInt("android_version"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return versionInfo;
	}

	public void checkVersion() {
		httpUtils.configSoTimeout(2000);
		httpUtils.configTimeout(2000);
		httpUtils.send(HttpMethod.GET, "https://www.app-host.example/version/check", new VersionCallback(this));
	}
}
