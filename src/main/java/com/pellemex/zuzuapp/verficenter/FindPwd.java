/*
 * Password-reset screen: the user asks for an SMS code for a phone number, then submits phone,
 * code and a confirmed new password. requestAuthCode disables the code button and starts the
 * CountdownHandler loop before posting the send-code request. submitReset checks its inputs in a
 * fixed order, shows a toast for the first that fails, and otherwise posts the reset. The activity
 * adds itself to the GlobalApplication registry in initView and removes itself in onDestroy.
 */
package com.pellemex.zuzuapp.verficenter;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

public class FindPwd extends BaseActivity {
	@ViewInject(R.id.findpwd_btn_getauthcode)
	Button authCodeButton;
	@ViewInject(R.id.findpwd_edit_phone)
	EditText phoneInput;
	@ViewInject(R.id.findpwd_edit_phonecode)
	private EditText phoneCodeInput;
	@ViewInject(R.id.findpwd_edit_pwd)
	EditText passwordInput;
	@ViewInject(R.id.findpwd_edit_affirm)
	private EditText confirmInput;
	/**
	 * Seconds left before the code button is re-enabled; decremented by CountdownHandler.
	 */
	int countdown;
	Handler countdownHandler = new CountdownHandler(this);

	private void requestAuthCode() {
		String phone = phoneInput.getText().toString();
		// Only a length under 11 is rejected, so longer input is still sent.
		if (phone.length() < 11) {
			ToastUtils.show(getApplicationContext(), "请输入11位手机号");
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			authCodeButton.setFocusable(false);
			authCodeButton.setClickable(false);
			authCodeButton
					.setBackgroundResource(R.drawable.btn_getphonecode_nofocusable);
			// The message is handled on the main thread's queue after this method returns, so
			// countdown is already 60 when the first tick decrements it.
			countdownHandler.sendEmptyMessage(0);
			countdown = 60;
			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/sendCode", params,
					new FindPwdCallback(this));
		}
	}

	private void submitReset() {
		String phone = phoneInput.getText().toString();
		String code = phoneCodeInput.getText().toString();
		String password = passwordInput.getText().toString();
		String confirm = confirmInput.getText().toString();
		// Checks run in this order and stop at the first failure. For example, matching passwords
		// of 5 characters fail on length before the confirmation is compared.
		if (phone.length() < 11) {
			ToastUtils.show(getApplicationContext(), "请输入11位手机号");
		} else if (code.isEmpty()) {
			ToastUtils.show(getApplicationContext(), "");
		} else if (password.length() < 6) {
			ToastUtils.show(getApplicationContext(), "");
		} else if (!confirm.equals(password)) {
			ToastUtils.show(getApplicationContext(), "两次密码输入不一致");
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			params.addBodyParameter("", password);
			params.addBodyParameter("phoneCode", code);
			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/resetPassword", params, new ResetPwdCallback(this));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_find_password_activity;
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
		switch (v.getId()) {
		case R.id.findpwd_btn_getauthcode:
			requestAuthCode();
			break;
		case R.id.findpwd_btn_find:
			submitReset();
			break;
		default:
			break;
		}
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
