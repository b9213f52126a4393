/*
 * Wraps the app's HTTP calls to one backend through xUtils HttpUtils. Each method builds
 * RequestParams and hands the reply to its own callback class, which is given a ResultListener, a
 * DAO or the data to act on. Most calls reuse one shared static client; login, city, industry,
 * location and friends requests create their own client instead. Authenticated calls read the
 * token from GlobalApplication when they are made and send it in the x-header-zuzu-token header.
 * Every send is asynchronous, so methods return before any callback runs.
 */
package com.pellemex.zuzuapp.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.database.CityDao;
import com.pellemex.zuzuapp.database.IndustryDao;

import java.io.File;
import java.util.List;

/**
 * 网络请求
 * 
 */
 
public class NetUtils {
	/**
	 * Shared client for most requests; being static, its settings from the block below apply to
	 * every method that uses it.
	 */
	private static HttpUtils httpUtils = new HttpUtils();
	static {
		httpUtils.configTimeout(20000);
		httpUtils.configSoTimeout(30000);
		// Cache expiry 0 keeps GET replies from being reused, so each call reaches the server.
		httpUtils.configCurrentHttpCacheExpiry(0);

	}

	static String TAG="NetUtils";

	/**
	 * 清除token，并用保存的账号密码自动登录重新获取token
	 * 
	 * @param context
	 */
	public static void autoLogin(Activity context,ResultListener callback) {
		PreferenceStore preferenceStore = PreferenceStore
				.getInstance(context);
		// The token is cleared before credentials are checked, so the user is logged out even when
		// none are saved and the callback gets onFailure(null).
		preferenceStore.putString2("token", null);
		String phone = preferenceStore.getString("login_username");
		String pwd = preferenceStore.getString("login_pwd");
		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
			login(context, callback, phone, pwd);
		}else{
			if(callback!=null)
				callback.onFailure(null);
		}
	}
	
	/**
	 * 登录
	 * 
	 * @param context
	 * @param callback
	 * @param phone
	 * @param password
	 */
	public static void login(Activity context, ResultListener callback,
				String phone, String password) {
		// With an empty phone or password nothing is sent and the callback is never called, unlike
		// autoLogin.
		if (!TextUtils.isEmpty(phone)
				&& !TextUtils.isEmpty(password)) {
			PreferenceStore preferenceStore = PreferenceStore
					.getInstance(context);
			// Separate client with 3-second timeouts, so a login attempt fails fast instead of
			// waiting up to 30 seconds on the shared client.
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.configTimeout(3000);
			httpUtils.configSoTimeout(3000);
			httpUtils.configCurrentHttpCacheExpiry(0);
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			params.addBodyParameter("pwd", password);
			params.addBodyParameter("loginType", "1");
			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/login", params,
					new LoginCallBack(callback,
							preferenceStore, phone,password));
		}
	}

	/**
	 * 上传日志目录中的log文件
	 * 
	 * @param context
	 */
	public static void uploadLogs(Context context){
		// Nothing is sent when the log directory is unset, when listFiles returns null, or when it
		// holds no files.
		if(AppStorage.logDir != null){
			File[] files = AppStorage.logDir.listFiles();
			if(files != null && files.length > 0){
				requestOssConfig(context,files);
			}
		}
	}
	
	public static void requestOssConfig(Context context,File[] files){
		// Only the OSS config is requested here; the file array is passed to OssConfigCallback
		// rather than uploaded by this method.
		httpUtils.send(HttpMethod.GET, "https://www.app-host.example/oss", new OssConfigCallback(files,context));
	}
	
	public static void requestHomeIndex(RequestParams params,ResultListener listener){
		httpUtils.send(HttpMethod.POST, "https://www.app-host.example/home/index2", params,new JsonResultCallBack(listener));
	}
	
	public static void requestCityList(CityDao db,ResultListener callback) {
		// Fresh client with library-default timeouts, not the shared 20s/30s settings.
		HttpUtils httpUtils2 = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("level", "2");
		httpUtils2.send(HttpMethod.POST, "https://www.app-host.example/city/list", params,
				new CityListCallBack(db,callback));
	}

	public static void requestIndustryList(IndustryDao db,ResultListener callback){
		HttpUtils httpUtils2 = new HttpUtils();
		httpUtils2.send(HttpMethod.POST, "https://www.app-host.example/industry/list",
				new IndustryListCallBack(db,callback));
	}
	
	public static void deleteVideo(ResultListener callback){
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.app-host.example/upload/vedioDel", params,
				new DeleteVideoCallback(callback));
	}
	
	public static void updateLocation(Double longitude,Double latitude){
		// Skipped entirely when no token is stored, so anonymous users never report location.
		if(!TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication
					.getInstance().getToken());

			// String concatenation turns a null Double into the text "null" instead of throwing.
			params.addBodyParameter("longitude", longitude + "");
			params.addBodyParameter("latitude", latitude + "");

			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/edit", params,
					new EmptyCallback());
		}
	}
	

	public static void getUserByChatId(String chatId ,ResultListener callback){
		// An empty chatId sends nothing and leaves the callback uncalled.
		if(!TextUtils.isEmpty(chatId)){
			httpUtils.send(HttpMethod.GET, "https://www.app-host.example/user/getByChatId/"+chatId,
					new ConversationCallBack(callback, chatId));
		}
	}
	
	public static void requestBlackList(List<String> userNames){
		// A null list sends nothing; the names go only to the callback, not into the request.
		if (userNames != null) {
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication
					.getInstance().getToken());
			httpUtils.send(HttpMethod.POST,
					"https://www.app-host.example/black/list",
					params, new BlackUserListCallBack(userNames));
		}
	}
	
	public static void requestSkills(ResultListener callback) {
		httpUtils.send(HttpMethod.POST, "https://www.app-host.example/home/skills2",
				new SkillsCallback(callback));
	}

	public static void uploadHead(String head,ResultListener callback){
		if (!TextUtils.isEmpty(head)) {

			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication
					.getInstance().getToken());

			// The path becomes a multipart file part named "photo".
			params.addBodyParameter("photo", new File(head));

			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/editHead",
					params, new HeadPhotoCallBack(callback));

		}
	}
	
	public static void requestFriends(List<String> userNames) {
		// The request carries only the token header; userNames is passed to FriendListCallBack
		// alone.
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		HttpUtils httpUtils2 = new HttpUtils();
		httpUtils2.send(HttpMethod.POST, "https://www.app-host.example/friendlist/getFriends",
				params, new FriendListCallBack(userNames));
	}
	
	/**
	 * 上传图片
	 * 
	 * @param imgFile
	 */
	public static void uploadPhoto(String imgFile,ResultListener callback) {
		// Same shape as uploadHead but posts to the image upload endpoint with its own callback.
		if (!TextUtils.isEmpty(imgFile)) {
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication
					.getInstance().getToken());
			params.addBodyParameter("photo", new File(imgFile));
			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/uploadImage",
					params, new ImageUploadCallback(callback));
		}
	}
}
