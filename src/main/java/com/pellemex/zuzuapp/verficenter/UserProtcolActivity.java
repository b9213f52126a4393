/*
 * Shows an agreement page in a WebView. With type 0, the default, it loads a cached
 * userprotocol.htm from external storage if present and otherwise downloads it from a fixed
 * address. Any other type takes the title and URL from the intent, picks a per-type local file
 * name and downloads without looking for a cached copy. The download runs on
 * ProtocolDownloadThread and replies arrive at ProtocolHandler; both receive this activity with
 * its package-private webView and localPath.
 */
package com.pellemex.zuzuapp.verficenter;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.TopView;

import java.io.File;

public class UserProtcolActivity extends BaseActivity {
	@ViewInject(R.id.web_topview)
	private TopView topView;
	WebView webView;
	String localPath;

	private void downloadProtocol(String url) {
		// An empty or null URL starts nothing.
		if (!TextUtils.isEmpty(url)) {
			new ProtocolDownloadThread(this, url).start();
		}
	}

	Handler handler = new ProtocolHandler(this);

	@Override
	protected int getLayoutId() {
		return R.layout.layout_protcol_activity;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
		webView = (WebView) findViewById(R.id.wb_protocol);
		int type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			showLoading();
			localPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "" + File.separator
					+ "userprotocol.htm";
			File tmpFile = new File(localPath);
			// On a cache hit the page loads straight from the file, and the indicator shown above
			// is hidden at once.
			if (tmpFile.exists()) {
				webView.loadUrl("file://" + localPath);
				hideLoading();
			} else {
				downloadProtocol("http://www.app-host.example/protocol/userprotocol.htm");
			}
		} else {
			String url = getIntent().getStringExtra("url");
			String title = getIntent().getStringExtra("title");
			topView.setTitle(title);
			localPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "" + File.separator
					+ "protocol" + type + ".htm";
			downloadProtocol(url);
		}

	}

	@Override
	protected void initListener() {
	}

	@Override
	public void click(View v) {
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(getClass());
		super.onDestroy();
	}
}
