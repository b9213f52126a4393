/*
 * Handles the title bar back button. If the chat is the only activity in its task, it starts the
 * main screen first; the hosting activity then always finishes.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.content.Intent;
import android.view.View;

import com.hyphenate.util.EasyUtils;
import com.pellemex.zuzuapp.main.MainActivity;

/**
 * 顶栏返回键监听类
 * 
 */
class TitleBackListener implements View.OnClickListener {
	final ChatFragment fragment;

	TitleBackListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (EasyUtils.isSingleActivity(fragment.getActivity())) {
			Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
			fragment.startActivity(intent);
		}
		fragment.getActivity().finish(); 
	}
}
