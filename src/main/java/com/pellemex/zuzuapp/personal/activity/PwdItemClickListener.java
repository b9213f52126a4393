/*
 * Handles taps in PwdManager's list. Only position 0 is handled; taps on any other row fall
 * through to the default case and do nothing.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 密码管理列表：第 0 行“修改密码”打开修改登录密码界面
 */
class PwdItemClickListener implements AdapterView.OnItemClickListener {

	PwdItemClickListener(PwdManager act) {
		this.activity = act;
	}

	PwdManager activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			// No extras are added, so ChangePasswordActivity starts with a bare intent.
			activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
			break;
		default:
			break;
		}
	}
}
