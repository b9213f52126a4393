/*
 * Collects a contact entry and feedback text, checks both, and posts them with the login token to
 * the feedback endpoint. The response goes to OpinionSubmitCallback. The save button's listener is
 * wired in initListener. The activity registers itself with GlobalApplication in initView and
 * unregisters by class in onDestroy.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.text.TextUtils;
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

/**
 * 意见提交界面
 *
 */
public class OpinionsActivity extends BaseActivity {
	/**
	 * 联系方式
	 */
	@ViewInject(R.id.opinions_title)
	private EditText title;
	/**
	 * 提交内容
	 */
	@ViewInject(R.id.opinions_content)
	private EditText content;
	/**
	 * 提交
	 */
	@ViewInject(R.id.opinions_save)
	private Button save;

	/**
	 * 将意见提交
	 */
	final void submitOpinion() {
		// Without a token the submission is dropped silently, with no toast shown.
		if (GlobalApplication.getInstance().getToken() == null) {
			return;
		}
		if (TextUtils.isEmpty(title.getText().toString())) {
			ToastUtils.show(getApplicationContext(), "联系方式不能为空");
			return;
		}
		if (TextUtils.isEmpty(content.getText().toString())) {
			ToastUtils.show(getApplicationContext(), "内容不能为空");
			return;
		}
		// The loading indicator is shown only once every check has passed, so the early returns
		// never leave it showing.
		showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		params.addBodyParameter("detail", content.getText().toString());
		// The contact field, checked above with the contact message, is sent under the key title.
		params.addBodyParameter("title", title.getText().toString());
		httpUtils.send(HttpMethod.POST, "https://www.app.example/feedback/add", params,
				new OpinionSubmitCallback(this));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_opinions_activity;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
	}

	@Override
	protected void initListener() {
		save.setOnClickListener(new OpinionsSubmitClickListener(this));
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void click(View v) {
		// Each call builds a new ContentTouchListener and replaces the one set by the previous
		// call.
		content.setOnTouchListener(new ContentTouchListener(this));
	}

	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}
}
