/*
 * Listens to the chat connection; on a disconnect caused by a login on another device it brings
 * MainActivity forward with a conflict extra, and ignores every other connect or disconnect event.
 */
package com.pellemex.zuzuapp.chat.helper;

import android.content.Intent;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.main.MainActivity;

/**
 * 聊天连接状态：帐号在别处登录时回到主页面并提示
 */
class ChatConnectionListener implements EMConnectionListener {

	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected(int error) {
		if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
			Intent intent = new Intent(GlobalApplication.getInstance(), MainActivity.class);
			// NEW_TASK is required to start an activity from the application context; CLEAR_TOP
			// finishes activities above an existing MainActivity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("conflict", true);
			GlobalApplication.getInstance().startActivity(intent);
		}
	}
}
