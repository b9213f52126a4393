package com.pellemex.zuzuapp.content.activity;

import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class PhotoDownloadRunnable implements Runnable {
	final PhotoDetail detail;

	PhotoDownloadRunnable(PhotoDetail detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(detail.urls[detail.currentIndex]);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Connect and read each time out after 5000 ms. A timeout ends up in the IOException
			// branch below.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setInstanceFollowRedirects(true);
			InputStream is = connection.getInputStream();
			File info = detail.saveStreamAsImage(is);
			connection.disconnect();
			// Looper.prepare lets this worker thread show a Toast. Looper.loop then blocks, so it
			// must stay last.
			Looper.prepare();
			Toast.makeText(detail.getApplicationContext(), "文件保存至" +
					info.getPath(), Toast.LENGTH_LONG).show();
			detail.scanImageFile(info);
			Looper.loop();
		} catch (IOException e) {
			// Any download or save IOException shows the failure toast the same looper-backed way.
			Looper.prepare();
			ToastUtils.show(detail.getApplicationContext(), "文件下载失败");
			Looper.loop();
		}
	}
}
