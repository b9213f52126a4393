/*
 * Shows the logged-in user's answers in a pull-to-refresh list and uploads recorded voice answers.
 * loadData fetches the first page with loadAnswers(0), and the refresh and item listeners call
 * back into loadAnswers and uploadAnswer. Responses go to MyAnswerRequestCallback, which is given
 * the flag, and to MyAnswerCallback. The adapter and loadAnswers share the asks list, and
 * loadAnswers reads its size as the paging offset. voicePlayer is stopped whenever the activity
 * pauses.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;
import android.view.View;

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
import com.pellemex.zuzuapp.content.domain.MyAskBean;
import com.pellemex.zuzuapp.personal.adapter.MyAskAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonMyAnswerActivity extends BaseActivity {

	@ViewInject(R.id.rdepositrecord_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.lv_discuss)
	private PullableListView listView;
	/**
	 * Assigned in initView and used unguarded in onPause, so initView must run before the activity
	 * can pause.
	 */
	NetVoicePlayer voicePlayer;
	AnswerRecordDialog answerDialog;

	List<MyAskBean> asks;
	MyAskAdapter adapter;
	String tag="PersonMyAnswerActivity";

	@Override
	protected int getLayoutId() {
		return R.layout.layout_person_myanswer_activity;
	}

	@Override
	protected void initView() {
		voicePlayer = new NetVoicePlayer();
		asks = new ArrayList<MyAskBean>();
		adapter = new MyAskAdapter(this, asks);
		adapter.setListener(new AnswerItemActionListener(this));
		listView.setAdapter(adapter);
	}
	/**
	 * A field initializer, so it exists from construction, before initView runs.
	 */
	PlayStateListener playListener = new VoicePlayCallback(this);
	@Override
	protected void initListener() {
		refreshLayout.setOnRefreshListener(new AnswerPullRefreshListener(this));
		listView.setOnItemClickListener(new AnswerItemClickListener(this));
	
	}


	/**
	 * 加载问答
	 * 
	 * @param flag
	 *            类型
	 */
	final void loadAnswers(final int flag) {
		loadingDialog.showLoading();
		int from = 0;
		// flag 2 appends after the already loaded items
		if (flag == 2) {
			// For example, with 20 items already loaded the request starts at offset 20; every
			// other flag requests from 0.
			from = asks.size();
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		// Answers are filtered by the login user's id; getLoginUser is dereferenced here, so it
		// must not return null.
		params.addBodyParameter("answer",
				String.valueOf(GlobalApplication.getInstance().getLoginUser()
						.get_id()));
		params.addBodyParameter("from", String.valueOf(from));
		httpUtils.send(HttpMethod.POST, "https://www.app.example/answer/getAnswers", params,
				new MyAnswerRequestCallback(this, flag));

	}

	@Override
	public void click(View v) {
	}

	@Override
	protected void loadData() {
		loadAnswers(0);
	}

	@Override
	protected void onPause() {
		super.onPause();

		voicePlayer.stop();
	}

	final void uploadAnswer(int voiceLength, int price, int questionId,
			String path) {
		showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		params.addBodyParameter("voiceLength", String.valueOf(voiceLength));
		// The price is multiplied by 100 before it is sent: a price of 3 goes out as 300.
		params.addBodyParameter("listenPrice", String.valueOf(price * 100));
		params.addBodyParameter("questionId", String.valueOf(questionId));
		params.addBodyParameter("voice", new File(path));
		Log.e("TAG",
				voiceLength
						+ "|" + price * 100 + "|" + questionId + "|" + path);
		httpUtils.send(HttpMethod.POST, "https://www.app.example/answer/answerQuestions", params,
				new MyAnswerCallback(this));

	}
}
