/*
 * Process-wide state kept on the Application object: a static self-reference set in onCreate, the
 * logged-in user and token, the last location and a list of open activities. setUser passes the
 * user's token on to setToken, which also writes it to PreferenceStore, so one call records a
 * login. addActivity, removeActivity and finishAllActivities keep the list that lets every tracked
 * screen be closed at once.
 */
package com.pellemex.zuzuapp;

import android.app.Activity;
import android.app.Application;

import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.personal.domain.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局Application：保存登录用户、token、定位信息和打开的Activity
 */
public class GlobalApplication extends Application {

	/**
	 * Null until onCreate runs, so getInstance returns null if called earlier.
	 */
	private static GlobalApplication instance;

	/** 当前登录用户 */
	private UserBean user;
	/** 登录token，未登录时为null */
	private String token;
	/** 最近一次定位的纬度、经度 */
	private double latitude;
	private double longitude;
	/** 打开的Activity */
	private List<Activity> activities = new ArrayList<Activity>();

	public static GlobalApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before AppDataCache.initData so getInstance already returns this application
		// during that call.
		instance = this;
		// 城市、行业数据
		AppDataCache.initData(this);
	}

	public String getToken() {
		return token;
	}

	/**
	 * 保存token，同时写入配置（退出登录和自动登录时从配置中清除）
	 */
	public void setToken(String token) {
		this.token = token;
		// setUser(null) never reaches here, so clearing the user leaves both the token field and
		// the stored value untouched.
		PreferenceStore.getInstance(this).putString2("token", token);
	}

	/**
	 * 当前登录用户（不叫 getUser：Context.getUser() 已返回 UserHandle）
	 */
	public UserBean getLoginUser() {
		return user;
	}

	/**
	 * 设置登录用户，token随登录返回的用户信息一起下发
	 */
	public void setUser(UserBean user) {
		this.user = user;
		if (user != null) {
			setToken(user.getToken());
		}
	}

	/**
	 * 头像的显示路径（上传成功后由服务器地址替换）
	 */
	public void setHeadPhotoUrl(String headPhotoUrl) {
		// Ignored when no user is set.
		if (user != null) {
			user.setHeadPhotoUrl(headPhotoUrl);
		}
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * 保存定位结果
	 */
	public void setLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public void addActivity(Activity activity) {
		// contains uses Activity.equals, so adding the same instance twice keeps a single entry.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * 从列表中移除该类的Activity
	 */
	public void removeActivity(Class<?> activityClass) {
		// Walks backwards so removing index i does not shift entries still to be checked;
		// getClass().equals is an exact match, so instances of subclasses stay in the list.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).getClass().equals(activityClass)) {
				activities.remove(i);
			}
		}
	}

	/**
	 * 关闭所有Activity
	 */
	public void finishAllActivities() {
		// Iterates over a copy so the loop is unaffected if a finishing activity removes itself
		// from the list; the list is cleared afterwards either way.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
