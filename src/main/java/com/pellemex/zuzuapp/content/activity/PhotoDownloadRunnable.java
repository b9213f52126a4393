package com.pellemex.zuzuapp.content.activity;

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
			final File info = detail.saveStreamAsImage(is);
			connection.disconnect();
			// The Toast is shown on the UI thread, so this worker thread can end.
			detail.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(detail.getApplicationContext(), "文件保存至" +
							info.getPath(), Toast.LENGTH_LONG).show();
				}
			});
			detail.scanImageFile(info);
		} catch (IOException e) {
			// Any download or save IOException shows the failure toast the same way.
			detail.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.show(detail.getApplicationContext(), "文件下载失败");
				}
			});
		}
	}
}
