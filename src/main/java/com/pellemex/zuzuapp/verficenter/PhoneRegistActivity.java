/*
 * Registration screen. requestAuthCode sends a send-code request flagged isRegister 1 and starts
 * the countdown handled by RegisterCountdownHandler. submitRegister validates the form, then shows
 * the loading indicator and posts phone, password and code to the register endpoint with
 * LoginCallback. The protocol text and agreement icon get their listeners in loadData; those
 * listeners receive this activity and through it can reach the package-private protocolAccepted
 * and protocolCheck.
 */
package com.pellemex.zuzuapp.verficenter;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

public class PhoneRegistActivity extends BaseActivity {
	@ViewInject(R.id.register_btn_getauthcode)
	Button authCodeButton;
	@ViewInject(R.id.register_edit_phone)
	EditText phoneInput;
	@ViewInject(R.id.register_edit_phonecode)
	private EditText phoneCodeInput;
	@ViewInject(R.id.register_edit_pwd)
	EditText passwordInput;
	@ViewInject(R.id.register_edit_affirm)
	private EditText confirmInput;
	int countdown;
	@ViewInject(R.id.tv_user_protcol)
	private TextView protocolText;
	@ViewInject(R.id.iv_protcol_select)
	ImageView protocolCheck;
	/**
	 * Starts true, so the agreement check in submitRegister passes until this flag is cleared.
	 */
	boolean protocolAccepted = true;

	Handler countdownHandler = new RegisterCountdownHandler(this);

	private void requestAuthCode() {
		// The phone is trimmed here, and the trimmed value is also handed to RegisterCallback.
		String phone = phoneInput.getText().toString().trim();
		if (phone.length() < 11) {
			ToastUtils.show(getApplicationContext(), "请输入11位手机号");
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			params.addBodyParameter("isRegister", "1");
			authCodeButton.setFocusable(false);
			authCodeButton.setClickable(false);
			authCodeButton
					.setBackgroundResource(R.drawable.btn_background_click_true);
			// Handled only after this method returns on the main thread, so countdown is already
			// 60 by then.
			countdownHandler.sendEmptyMessage(0);
			countdown = 60;
			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/sendCode", params,
					new RegisterCallback(this, phone));
		}
	}

	private void submitRegister() {
		String phone = phoneInput.getText().toString();
		String code = phoneCodeInput.getText().toString();
		String password = passwordInput.getText().toString();
		String confirm = confirmInput.getText().toString();
		// The agreement check comes first, then the same phone, code, length and confirmation
		// checks as in the reset screen; each chain ends at its first failure.
		if (!protocolAccepted) {
			ToastUtils.show(getApplicationContext(), "请先同意用户注册协议");
		} else if (phone.length() < 11) {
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
			// Shown only once all checks pass, so a rejected form never shows the indicator.
			showLoading();
			httpUtils.send(HttpMethod.POST, "https://www.app-host.example/user/register", params, new LoginCallback(this));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_regist_activity;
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
		case R.id.register_btn_getauthcode:
			requestAuthCode();
			break;
		case R.id.register_btn_register:
			submitRegister();
			break;
		case R.id.tv_regist_tologin:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		protocolText.setOnClickListener(new ProtocolClickListener(this));
		protocolCheck.setOnClickListener(new AgreeToggleListener(this));
	}

	@Override
	protected void onDestroy() {
		countdown = 0;
		GlobalApplication.getInstance().removeActivity(getClass());
		super.onDestroy();
	}
}
