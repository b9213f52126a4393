/*
 * Payment-password screen. The submit button checks that the password has at least six characters
 * and matches the confirmation field, then POSTs it with the stored login token. A loading
 * indicator shows while SetPayPwdCallback handles the reply. Without a token the button does
 * nothing.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

/**
 * 设置支付密码
 */
public class SetPayPwd extends BaseActivity {

	@ViewInject(R.id.setpaypwd_edit_pwd)
	private EditText pwdEdit;
	@ViewInject(R.id.setpaypwd_edit_affirm)
	private EditText confirmEdit;
	
	private void submitPayPwd() {
		// With no token there is no request and no message.
		if(GlobalApplication.getInstance().getToken()==null){
			return;
		}
		String pwdStr=pwdEdit.getText().toString();
		// Only a minimum length is enforced: 12345 is rejected, while 1234567 passes.
		if(pwdStr.length()<6){
			ToastUtils.show(getApplicationContext(), "请输入6位支付密码");
		}else if(!confirmEdit.getText().toString().equals(pwdStr)){
			ToastUtils.show(getApplicationContext(), "两次密码输入不一致");
		}else{
			RequestParams params=new RequestParams();
			params.addBodyParameter("payPwd", pwdStr);
			// The token travels as a request header and the password as a form body field.
			params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
	        showLoading();
			httpUtils.send(HttpMethod.POST, "https://www.rental-app.example/pay/setPwd", params, new SetPayPwdCallback(this));
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.personal_activity_setpaypwd;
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
		switch(v.getId()){
		case R.id.setpaypwd_btn_submit:
			submitPayPwd();
			break;
		}
	}

	@Override
	protected void loadData() {

	}
	
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}

}
