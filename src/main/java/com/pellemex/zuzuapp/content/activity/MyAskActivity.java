/*
 * Shows one person's questions and answers, chosen by the "aid" extra, with pull-to-refresh. It
 * holds two lists. answerList feeds the PersonAskListenAdapter bound at start, and askList feeds
 * PersonAskAnswerAdapter. loadAnswers and loadAsks post a "from" offset to their own endpoints and
 * give the result to callback classes that receive this activity. Paying to listen comes back
 * through onActivityResult: codes 1 and 2 pass payPwd to listenAnswer for the chosen answer or ask
 * row, and codes 4 and 5 reload from the start.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.NetVoicePlayer;
import com.pellemex.zuzuapp.common.utils.PlayStateListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.content.domain.MyAskBean;
import com.pellemex.zuzuapp.personal.adapter.PersonAskAnswerAdapter;
import com.pellemex.zuzuapp.personal.adapter.PersonAskListenAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAskActivity extends BaseActivity {
	@ViewInject(R.id.tv_intersting)
	TextView interestingTab;

	@ViewInject(R.id.tv_advice)
	TextView adviceTab;
	@ViewInject(R.id.down_line_device)
	View deviceLine;
	@ViewInject(R.id.down_line_intersting)
	View interestingLine;
	@ViewInject(R.id.lv_discuss)
	PullableListView answerListView;
	@ViewInject(R.id.layout_n_d_title)
	private TopView topView;

	@ViewInject(R.id.rdepositrecord_view_refresh)
	PullToRefreshLayout refreshLayout;

	List<MyAskBean> askList;
	List<MyAskBean> answerList;
	PersonAskListenAdapter answerAdapter;
	NetVoicePlayer loader;
	boolean showingAsks = true;
	PersonAskAnswerAdapter askAdapter;
	/**
	 * -1 means no row is chosen. listenAnswer indexes the lists with these values, so the matching
	 * one must point into its list before a result with code 1 or 2 arrives.
	 */
	int selectedAskIndex = -1;
	int selectedAnswerIndex = -1;
	private int askerId;
	PlayStateListener askRefreshCallback = new MyAskVoiceStateListener(this);
	PlayStateListener answerRefreshCallback = new MyAskAdapterStateListener(
			this);

	@Override
	protected int getLayoutId() {
		return R.layout.layout_myask_activity;
	}

	@Override
	protected void initView() {
		initTabClicks();
		loader = new NetVoicePlayer();
		// The title is the "name" extra followed by the suffix; a missing extra shows as "null".
		topView.setTitle(getIntent().getStringExtra("name") + "的问答");
		askerId = getIntent().getIntExtra("aid", -1);
		askList = new ArrayList<MyAskBean>();
		answerList = new ArrayList<MyAskBean>();
		answerAdapter = new PersonAskListenAdapter(this, answerList);
		askAdapter = new PersonAskAnswerAdapter(this, askList);
		// Only the answer adapter is attached here; askAdapter is created but not bound in this
		// method.
		answerListView.setAdapter(answerAdapter);

	}

	@Override
	protected void initListener() {
		answerListView.setOnItemClickListener(new MyAskItemClickListener(this));
		refreshLayout.setOnRefreshListener(new MyAskRefreshListener(this));
		answerAdapter.setListener(new MyAskItemPlayListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
		loadAnswers(0);

	}

	void loadAsks(final int requestType) {
		loadingDialog.showLoading();
		// requestType 2 pages onward from the current size, so 20 loaded items give from=20; any
		// other type starts again at 0.
		int from = requestType == 2 ? askList.size() : 0;
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		params.addBodyParameter("asker", askerId + "");
		params.addBodyParameter("from", from + "");
		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/question/getQuestions", params,
				new MyAskLoadCallbackFirst(this, requestType));
	}

	final void loadAnswers(final int requestType)// 2分页
	{
		loadingDialog.showLoading();
		int from = requestType == 2 ? answerList.size() : 0;
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		params.addBodyParameter("answer", askerId + "");
		params.addBodyParameter("from", from + "");
		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/answer/getAnswers", params,
				new MyAskLoadMoreCallback(this, requestType));
	}

	private void initTabClicks() {
		adviceTab.setOnClickListener(new MyAskVoiceTabClickListener(this));
		interestingTab
				.setOnClickListener(new MyAskQuestionTabClickListener(this));
	}

	private void listenAnswer(final int requestType, String payPwd) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		// requestType 1 picks the answer list and its index, and any other type picks the ask list
		// and its index.
		params.addBodyParameter("answerId", requestType == 1 ? (answerList
				.get(selectedAnswerIndex).getaId() + "")
				: (askList.get(selectedAskIndex).getaId() + ""));
		params.addBodyParameter("payPwd", payPwd);
		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/answer/listen", params,
				new MyAskLoadCallback(this, requestType));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every code, including 4 and 5, needs a non-null data Intent to act.
		if (data != null) {
			switch (requestCode) {
			case 1:
				String payPwd = data.getStringExtra("payPwd");
				listenAnswer(1, payPwd);
				break;
			case 2:
				payPwd = data.getStringExtra("payPwd");
				listenAnswer(2, payPwd);
				break;
			case 4:
				loadAnswers(0);
				break;
			case 5:
				loadAsks(0);
				break;
			}
		}
	}

}
