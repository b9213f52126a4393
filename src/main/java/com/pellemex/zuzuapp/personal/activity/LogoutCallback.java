/*
 * Logs the user out once SettingActivity's confirmation returns a value. It clears the user and
 * token in GlobalApplication, logs out of chat and blanks the stored login name, password and
 * token. It then sets the JPush alias and finishes with RESULT_OK and TAG 5.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.ChatManager;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.SelectionCallback;

class LogoutCallback implements SelectionCallback {
    final SettingActivity owner;

    LogoutCallback(SettingActivity activity) {
        owner = activity;
    }

    @Override
    public void onValueSelected(Object value) {
        GlobalApplication.getInstance().setUser(null);
        GlobalApplication.getInstance().setToken(null);
        ToastUtils.show(owner.getApplicationContext(), "退出登录成功");
        ChatManager.getInstance().logout(false, null);
        owner.prefs.putString2("login_username", null);
        owner.prefs.putString2("login_pwd", null);
        owner.prefs.putString2("token", null);// 清除token
        // Set before finish so that the calling activity receives it.
        owner.setResult(Activity.RESULT_OK, new Intent().putExtra("TAG", 5));
        JPushInterface
                .setAlias(owner.getApplicationContext(), "", null);
        // 设置别名
        owner.finish();
    }

    /**
     * Only the Object overload acts; a String selection does nothing.
     */
    @Override
    public void onValueSelected(String value) {
    }
}
