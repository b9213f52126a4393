/*
 * Runs the app's startup screen. onCreate shows the layout, injects the annotated views, then
 * calls initViews and initData in that order, because initData relies on prefs and httpUtils set
 * up in initViews. initData clears stored credentials once the last login is over a week old,
 * posts a delayed handler message that depends on network availability, and starts auto-login and
 * a welcome-image request. The shared handler and the download callback receive this activity, and
 * it moves on to MainActivity from onUpdatePathReady or from onActivityResult.
 */
package com.pellemex.zuzuapp.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.AppStorage;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.common.utils.NetworkUtil;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.update.UpdateService;

import java.io.File;

/**
 * 程序启动界面
 */
public class SplashActivity extends Activity {
	PreferenceStore prefs;
	String adUrl;
	
	@ViewInject(R.id.splash_img_adv)
	private ImageView adImageView;
	@ViewInject(R.id.splash_btn_passadv)
	Button skipButton;
	
	private Animation fadeAnimation;
	private HttpUtils httpUtils;
	String logTag = "SplashActivity";
	/**
	 * Starting value shown on the skip button as "4 跳过" in initViews.
	 */
	int countdown = 4;

	@SuppressLint("HandlerLeak")
	Handler handler=new SplashHandler(this);
	
	RequestCallBack<File> downloadCallback=new DownloadCallbackImpl(this);
	
	/**
	 * An empty or null path does nothing, so the splash screen stays up. Otherwise the update
	 * service gets the path as the "downloadPath" extra before this screen hands over to
	 * MainActivity.
	 */
	final void onUpdatePathReady(String path){
		if (!TextUtils.isEmpty(path)) {
			startService(new Intent(this, UpdateService.class).putExtra(
					"downloadPath", path));
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}
	}
	
	final void downloadApk(String url){
		// The file goes to the temp image path. If that path is empty, no download starts and
		// downloadCallback is never called.
		String path = AppStorage.getTempImagePath();
		if (!TextUtils.isEmpty(path)) {
			httpUtils.download(url, path, downloadCallback);
		}
	}

	/**
	 * 检查更新
	 */
	private void checkUpdate() {
		NetUtils.autoLogin((Activity) SplashActivity.this, (ResultListener) null);
	}
	
	private void fetchWelcomeImage(){
		httpUtils.send(HttpMethod.GET, "https://www.rental-service.example/home/welcomeImg/1", new WelcomeImageCallback(this));
	}
	
	final void showAdvert(){
		// One AlphaAnimation instance drives both views, so they fade from 0 to 1 together over
		// 1500 ms.
		adImageView.startAnimation(fadeAnimation);
		skipButton.startAnimation(fadeAnimation);
		adImageView.setVisibility(View.VISIBLE);
		skipButton.setVisibility(View.VISIBLE);
		// Posts message 4 one second later to the same handler that receives initData's delayed
		// messages.
		handler.sendEmptyMessageDelayed(4, 1000L);
	}
	
/**
	 * 初始化控件
	 */
	protected void initViews() {
		Log.e(logTag, "onCreate");
		prefs = PreferenceStore.getInstance(getApplicationContext());
		httpUtils = new HttpUtils();
		// 20 s connect timeout and 30 s socket timeout. A cache expiry of 0 keeps responses from
		// being reused.
		httpUtils.configTimeout(20 * 1000);
		httpUtils.configSoTimeout(30 * 1000);
		httpUtils.configCurrentHttpCacheExpiry(0);
		fadeAnimation = new AlphaAnimation(0, 1);
		fadeAnimation.setDuration(1500);
		GlobalApplication.getInstance().addActivity(SplashActivity.this);
		skipButton.setText(countdown + " 跳过");
		// Loads the path saved under WELCOMEIMGPATH. If it is missing or fails to load,
		// img_guide01 is shown.
		com.bumptech.glide.Glide.with(this)
				.load(prefs.getString("WELCOMEIMGPATH"))
				.error(R.drawable.img_guide01).into(adImageView);
		adImageView.setOnClickListener(new SplashImageClickListener(this));
		skipButton.setOnClickListener(new SplashSkipClickListener(this));
	}

	/**
	 * 校验登录有效期并请求网络数据
	 */
	protected void initData() {
		Long loginTime = prefs.getLong("login_time",0L);  		//获取登陆时间,没有时间返回0；
		Long currentTime = Long.valueOf(DateUtils.nowMillis());	//获取当前时间
		//判断登陆时间是否超时七天
		if(currentTime - loginTime > 7*24*60*60*1000&&loginTime!=0){
			prefs.putString2("login_username", null);
			prefs.putString2("login_pwd", null);
		}
		// With a network the handler gets message 1 after 1 s, and without one it gets message 0
		// after 2 s.
		if(NetworkUtil.isNetworkAvailable(getApplicationContext())){
			handler.sendEmptyMessageDelayed(1, 1000L);
		} else {
			handler.sendEmptyMessageDelayed(0, 2000L);
		}
		checkUpdate();
		fetchWelcomeImage();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 with a true "back" extra leads to MainActivity. A null intent or a
		// missing extra leaves the splash screen open.
		if (requestCode == 100) {
			if (data != null && data.getBooleanExtra("back", false) == true) {
				startActivity(new Intent(this, MainActivity.class));
				finish();
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_splash);
		ViewUtils.inject(this);
		initViews();
		initData();
	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		Log.e(logTag, "onDestroy");
		super.onDestroy();
	}
}
