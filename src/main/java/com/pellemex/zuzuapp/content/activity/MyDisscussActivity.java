/*
 * Posts a text evaluation for the answer id passed in "AID". The commit button's
 * MyDisscussSubmitClickListener receives this activity and can call submitEvaluation.
 * submitEvaluation shows the loading dialog, sends the answer id and the trimmed text, and hands
 * the response to MyDisscussSubmitCallback.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;

public class MyDisscussActivity extends BaseActivity {
	@ViewInject(R.id.et_skill_content)
	EditText contentEdit;
	@ViewInject(R.id.btn_commit)
	private Button commitButton;
	private int answerId;



	@Override
	protected int getLayoutId() {
		return R.layout.layout_mydicusss_ac;
	}

	@Override
	protected void initView() {
		// -1 when the extra is absent; this value is sent unchanged as answerId.
		answerId = getIntent().getIntExtra("AID", -1);

	}

	@Override
	protected void initListener() {
		commitButton.setOnClickListener(new MyDisscussSubmitClickListener(this));
	}

	

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
	}

	final void submitEvaluation() {
		loadingDialog.showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		params.addBodyParameter("answerId", answerId + "");
		// Leading and trailing whitespace is removed, but the text is not checked for emptiness
		// here.
		params.addBodyParameter("content", contentEdit.getText().toString()
				.trim());
		httpUtils.send(HttpMethod.POST,"https://api.rental-app.example/answerEvaluate/evaluate", params,
				new MyDisscussSubmitCallback(this));
	}

}
