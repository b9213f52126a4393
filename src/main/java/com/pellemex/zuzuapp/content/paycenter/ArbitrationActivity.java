/*
 * Lets the user ask for arbitration on the order whose id arrives in the "orderid" intent extra. A
 * tap on the commit button goes through click to submitArbitration. That method checks the login
 * token, then the reason text, then the order id, and shows a toast for the first one that is
 * missing. Only when all three are present does it show the loading indicator and POST the order
 * id with the token header, handing the reply to ArbitrationCallback.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

public class ArbitrationActivity extends BaseActivity {
	@ViewInject(R.id.et_reson)
	private EditText reasonEditText;
	private String orderId;
	
	private void submitArbitration(){
		// An empty token stops here with a prompt to log in again, before the reason text is even
		// looked at.
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(getApplicationContext(), "请重新登陆");
		}else if (TextUtils.isEmpty(reasonEditText.getText().toString())) {
			ToastUtils.show(getApplicationContext(), "请输入申请仲裁原因");
		}else if (TextUtils.isEmpty(orderId)) {
			ToastUtils.show(getApplicationContext(), "订单信息错误");
		}else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("orderid", orderId);
			params.addHeader( "x-header-zuzu-token",
					GlobalApplication.getInstance().getToken());
			showLoading();
			// The callback gets this activity, so the reply can update this screen.
			httpUtils.send(HttpMethod.POST,
					"https://www.rentshare.example/order/requireArbitrate",
					params, new ArbitrationCallback(this));
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_arbitration_acitiy;
	}

	@Override
	protected void initView() {
		// If the extra is absent this stays null, and submitArbitration then rejects the tap with
		// an order-error toast.
		orderId = getIntent().getStringExtra("orderid");
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		  case R.id.btn_commit:
			   submitArbitration();
			break;

		default:
			break;
		}
	}

	@Override
	protected void loadData() {

	}
}
