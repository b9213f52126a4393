/*
 * Phone-and-password login screen that also launches registration and password reset for a result.
 * login validates the fields and hands the trimmed values to NetUtils.login. When a child screen
 * returns doLogin, onActivityResult refills the fields from preferences and logs in at once.
 * onResume refills both fields from the saved login_username and login_pwd every time.
 */
package com.pellemex.zuzuapp.verficenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

public class PhoneLoginActivity extends BaseActivity {
	private final int registerRequestCode = 0;
	private final int findPwdRequestCode = 1;
	@ViewInject(R.id.phonelogin_edit_phone)
	EditText phoneInput;
	@ViewInject(R.id.phonelogin_edit_pwd)
	private EditText passwordInput;
	private String phone;
	private String password;

	private void login() {
		// Lengths are checked on the untrimmed text, while the trimmed values are what get sent.
		if (phoneInput.getText().toString().length() != 11) {
			ToastUtils.show(getApplicationContext(), "请输入11位手机号");
		} else if (passwordInput.getText().toString().length() < 6) {
			ToastUtils.show(getApplicationContext(), "密码不能少于6位");
		} else {
			phone = phoneInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			showLoading();
			NetUtils.login(this, new PhoneLoginCallback(this), phone, password);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_login_activity;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void click(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.login_btn_login:
			login();
			break;
		case R.id.phonelogin_text_register:
			i = new Intent(this, PhoneRegistActivity.class);
			i.putExtra("phone", phoneInput.getText().toString());
			startActivityForResult(i, registerRequestCode);
			break;
		case R.id.phonelogin_text_findpwd:
			i = new Intent(this, FindPwd.class);
			i.putExtra("phone", phoneInput.getText().toString());
			startActivityForResult(i, findPwdRequestCode);
		default:
			break;
		}
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String phone;
		switch (requestCode) {
		// On a result from registration with doLogin true, the fields are refilled and login runs
		// before the returned phone is saved, so that attempt uses the previously stored username.
		case registerRequestCode:
			// A null result intent, as when the child finishes without setting one, skips both
			// steps.
			if (data != null) {
				if (data.getBooleanExtra("doLogin", false)) {
					phoneInput.setText(prefs.getString("login_username"));
					passwordInput.setText(prefs.getString("login_pwd"));
					login();
				}
				phone = data.getStringExtra("phone");
				if (!TextUtils.isEmpty(phone)) {
					// Saved so the onResume that follows this callback shows the returned phone in
					// the field.
					prefs.putString2("login_username", phone);
				}
			}
			break;
		case findPwdRequestCode:
			if (data != null) {
				if (data.getBooleanExtra("doLogin", false)) {
					phoneInput.setText(prefs.getString("login_username"));
					passwordInput.setText(prefs.getString("login_pwd"));
					login();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(getClass());
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Runs on every return to the screen, including after onActivityResult, so it overwrites
		// any text typed before leaving.
		phoneInput.setText(prefs.getString("login_username"));
		passwordInput.setText(prefs.getString("login_pwd"));
		super.onResume();
	}
}
