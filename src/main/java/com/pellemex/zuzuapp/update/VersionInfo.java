/*
 * Plain holder for one version-check result that parseVersionInfo fills. Fields left unset stay
 * null or 0, which is how a rejected or failed parse shows up.
 */
package com.pellemex.zuzuapp.update;

public class VersionInfo {
	private String intro;
	private int versionCode;
	private String downloadUrl;

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
}
