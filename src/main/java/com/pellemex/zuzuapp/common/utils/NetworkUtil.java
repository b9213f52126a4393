/*
 * Two static checks: whether the active network reported by ConnectivityManager is connected, and
 * whether the logged-in user held by GlobalApplication has both a nickname and a birthday.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.domain.UserBean;

public class NetworkUtil {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 登录用户是否已填写昵称和生日（完善个人信息）
     */
    public static boolean isUserInfoComplete() {
        UserBean user = GlobalApplication.getInstance().getLoginUser();
        // TextUtils.isEmpty treats null and zero-length alike, so a missing user or an unfilled
        // field gives false.
        return user != null && !TextUtils.isEmpty(user.getNickname())
                && !TextUtils.isEmpty(user.getBirthday());
    }
}
