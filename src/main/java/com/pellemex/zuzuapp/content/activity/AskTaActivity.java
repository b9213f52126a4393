/*
 * Lets the user write a question to another user and pay for it before it is sent. initView fills
 * the header from the intent extras: lease id, avatar URL, name and a price in cents. The pay
 * button checks that the question is not blank, then opens PayCashActivity with request code 1 and
 * the price in whole units. When that screen returns an intent, onActivityResult passes its
 * "payPwd" to askQuestion, which posts the lease id, question, public flag and password.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;

public class AskTaActivity extends BaseActivity {

	@ViewInject(R.id.tv_tittle)
	private TopView topView;
	@ViewInject(R.id.iv_head)
	private ImageView headView;
	@ViewInject(R.id.tv_name)
	private TextView nameView;
	@ViewInject(R.id.et_ask_content)
	private EditText questionEdit;
	@ViewInject(R.id.cb_isopen)
	private CheckBox openCheck;
	@ViewInject(R.id.tv_askprice)
	private TextView priceView;
	
	/**
	 * -1 means no lease was supplied; the pay button then does nothing.
	 */
	private int leaseId = -1;

	private int price; 
	
	/**
	 * Sends the trimmed question text, and isPublic as "1" when the checkbox is ticked, otherwise
	 * "0".
	 */
	private void askQuestion(String payPwd ){
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token",GlobalApplication.getInstance().getToken());
		params.addBodyParameter("leaseId", String.valueOf(leaseId));
		params.addBodyParameter("question", questionEdit.getText().toString().trim());
		params.addBodyParameter("isPublic",openCheck.isChecked()?"1":"0" );
		params.addBodyParameter("payPwd", payPwd);
		httpUtils.send(HttpRequest.HttpMethod.POST,"https://www.rentapp.example/question/askQuestions",
				params,new AskTaSubmitCallback(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.content_ask_ta_layout;
	}

	@Override
	protected void initView() {
		leaseId = getIntent().getIntExtra("leaseId", -1);
		com.bumptech.glide.Glide.with( this) .load( getIntent()
				.getStringExtra("headUrl")).error( R.drawable.mine_logo_big )
				.transform(new CircleCropTransformation(this)).into( headView);
		nameView.setText( getIntent().getStringExtra("name"));
		topView.setTitle("向"+ getIntent().getStringExtra("name")+"提问");
		// price arrives in cents
		price = getIntent().getIntExtra("price", -1);
		// For example, 1999 cents shows as ￥19.99; a missing extra gives -1 and shows ￥-0.01.
		priceView.setText("￥"+price/100f);
	}

	@Override
	protected void initListener() {
		
	}

	@Override
	public void click(View v){
		switch (v.getId()) {
		case R.id.btn_pay_now:
			if (leaseId!=-1) {
				// Blank or whitespace-only input shows a toast asking the user to fill in the
				// question, and no payment starts.
				if (TextUtils.isEmpty(questionEdit.getText().toString().trim())) {
					ToastUtils.show(getApplicationContext(), "请填写您的问题");
					return;
				}
				// Request code 1 must match the case handled in onActivityResult, or the question
				// is never submitted.
				startActivityForResult(new Intent(AskTaActivity.this, PayCashActivity.class)
				.putExtra("price", price/100f), 1);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without a returned intent there is no payment password, so nothing is sent; the result
		// code itself is not examined.
		if(data==null){
			return;
		}
		switch (requestCode) {
		case 1:
			askQuestion(data.getStringExtra("payPwd"));
			break;

		default:
			break;
		}
	}
}
