/*
 * Lists the questions the logged-in user has asked, paging through the question endpoint with the
 * user's id as asker. loadData and the pull-to-refresh listener both go through loadAsks, and
 * MyAskListCallback receives the response along with the flag. The asks list is shared with the
 * adapter, and its size sets the next offset. Returning from another screen with request code 4
 * reloads from the start.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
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
import com.pellemex.zuzuapp.personal.adapter.PersonAskAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonMyAskActivity extends BaseActivity {

	@ViewInject(R.id.rdepositrecord_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.lv_discuss)
	private PullableListView listView;

	PersonAskAdapter adapter;
	List<MyAskBean> asks;
	NetVoicePlayer voicePlayer;
	String tag = "PersonMyAskActivity";

	@Override
	protected int getLayoutId() {
		return R.layout.layout_person_myask_ac;
	}

	@Override
	protected void initView() {
		asks = new ArrayList<MyAskBean>();
		voicePlayer = new NetVoicePlayer();
		adapter = new PersonAskAdapter(this, asks);
		adapter.setListener(new MyAskVoicePlayListener(this));
		listView.setAdapter(adapter);
	}

	/**
	 * A field initializer, so it is ready from construction, before initView runs.
	 */
	PlayStateListener playListener = new MyAskPlayCallback(this);

	@Override
	protected void initListener() {

		refreshLayout.setOnRefreshListener(new MyAskRefreshListener(this));
	}

	@Override
	public void click(View v) {
	}

	/**
	 * 加载问题
	 * 
	 * @param flag
	 *            类型
	 */
	final void loadAsks(final int flag) {
		loadingDialog.showLoading();
		int from = 0;
		// flag 2 appends after the already loaded items
		if (flag == 2) {
			// With 15 questions loaded, for instance, the next page starts at 15; every other flag
			// starts at 0.
			from = asks.size();
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		params.addBodyParameter("asker",
				String.valueOf(GlobalApplication.getInstance().getLoginUser()
						.get_id()));
		params.addBodyParameter("from", String.valueOf(from));
		httpUtils.send(HttpMethod.POST, "https://www.app.example/question/getQuestions", params,
				new MyAskListCallback(this, flag));

	}

	@Override
	protected void loadData() {
		loadAsks(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without an Intent is ignored whatever the request code; when data is present,
		// resultCode is never checked.
		if (data == null) {
			return;
		}
		switch (requestCode) {
		case 4:
			// Code 4 restarts from offset 0 rather than appending; other request codes do nothing.
			loadAsks(0);
			break;
		}
	}
}
