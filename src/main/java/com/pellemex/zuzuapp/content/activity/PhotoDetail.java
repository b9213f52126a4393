/*
 * Full-screen image viewer. initView reads a comma-separated "urls" extra, the start index
 * "currNum" and a "desc" caption; loadData puts the URLs in a ViewPager and jumps to the start
 * page; the download button starts a background PhotoDownloadRunnable for the current page.
 * saveStreamAsImage and scanImageFile are package-visible helpers that write an image to external
 * storage and tell the media library about it. urls and currentIndex are shared with the page
 * listener and the download runnable, which both get this activity.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.adapter.TouchImageAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 管理 图片的显示
 *
 */
public class PhotoDetail extends BaseActivity {

	@ViewInject(R.id.photodetail_vp)
	private ViewPager viewPager;
	@ViewInject(R.id.photodetail_text_dynamic)
	private TextView dynamicText;
	@ViewInject(R.id.photodetail_text_num)
	TextView numText;
	/**
	 * Filled from the "urls" extra; each entry is one page.
	 */
	String[] urls;
	private TouchImageAdapter pagerAdapter;
	/**
	 * Index of the page on screen; downloadImage reads it to choose the URL.
	 */
	int currentIndex = 0;

	/**
	 * Copies the stream in 1024-byte chunks to zuzu/images under external storage, creating the
	 * folder on first use. The name is IMG_ followed by a year-to-second timestamp and .jpg, and
	 * both streams are closed once the copy ends.
	 */
	File saveStreamAsImage(InputStream inputStream) throws IOException {
		Date datem = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
		File appDir = new File(Environment.getExternalStorageDirectory(),
				"zuzu/images");
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		String fileName = format.format(datem) + ".jpg";
		File file = new File(appDir, fileName);
		FileOutputStream fos = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
			fos.write(buffer, 0, len);
		}
		inputStream.close();
		fos.close();
		return file;

	}

	// 通知媒体库扫描新保存的图片
	void scanImageFile(File file) {
		// From KitKat on, a scan request for the single file is broadcast; older versions get a
		// media-mounted broadcast that prompts a storage rescan.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent scanIntent = new Intent(
					"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			scanIntent.setData(Uri.fromFile(file));
			sendBroadcast(scanIntent);
		} else {
			Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
					.parse("file://" + Environment.getExternalStorageDirectory()
							+ file.getPath()));
			sendBroadcast(intent);
		}
	}

	private void downloadImage() {
		LogUtils.e("-->" + urls[currentIndex]);
		// Empty entries, such as one left by two adjacent commas in the extra, are skipped without
		// a toast.
		if (!TextUtils.isEmpty( urls[currentIndex])) {
			ToastUtils.show(getApplicationContext(), "正在下载");
			new Thread(new PhotoDownloadRunnable(this)).start();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.content_activity_photodetail;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
		// split(",") gives one page per URL; the extra must be present, since split is called on
		// it directly.
		urls = getIntent().getStringExtra("urls").split(",");
		currentIndex = getIntent().getIntExtra("currNum", 0);
		// The counter text shows 1 over the URL count, e.g. three URLs give (1/3).
		numText.setText("(" + 1 + "/" + urls.length + ")");
		String desc = getIntent().getStringExtra("desc");
		dynamicText.setText(desc);
	}

	@Override
	protected void initListener() {
		// Page changes go to PhotoPageChangeListener, which holds this activity.
		viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.photodetail_img_download:
			downloadImage();
			break;
		}
	}

	@Override
	protected void loadData() {
		pagerAdapter = new TouchImageAdapter(urls, this);
		viewPager.setAdapter(pagerAdapter);
		// The jump to currNum comes after setAdapter, because before that the pager has no pages
		// to select.
		viewPager.setCurrentItem(currentIndex);
	}

	@Override
	protected void onDestroy() {
		// Removes this screen from the application's activity list before teardown, pairing with
		// addActivity in initView.
		GlobalApplication.getInstance().removeActivity(getClass());
		super.onDestroy();
	}

}
