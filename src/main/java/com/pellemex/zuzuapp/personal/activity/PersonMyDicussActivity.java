/*
 * Shows the comments on one answer in a pull-to-refresh list; the answer's id arrives in the
 * launching Intent as aid. initView reads that id and an optional name for the title. loadData and
 * the refresh listener both go through loadDiscuss, and MyDiscussListCallback receives the flag.
 * The adapter and loadDiscuss share dicList, whose size loadDiscuss uses as the next offset.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.adapter.MyAskDicAdapter;
import com.pellemex.zuzuapp.personal.domain.PersonMyAskDicBean;

import java.util.ArrayList;
import java.util.List;

public class PersonMyDicussActivity extends BaseActivity {

	@ViewInject(R.id.rdepositrecord_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.lv_discuss)
	private PullableListView listView;
	@ViewInject(R.id.layout_n_d_title)
	private TopView titleView;
	MyAskDicAdapter adapter;
	List<PersonMyAskDicBean> dicList;

	private int answerId;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_myanswer_dic_ac;
	}

	@Override
	protected void initView() {
		// If aid is missing the id becomes -1, and that value is still sent as answerId.
		answerId = getIntent().getIntExtra("aid", -1);
		dicList = new ArrayList<PersonMyAskDicBean>();
		adapter = new MyAskDicAdapter(this, dicList);
		listView.setAdapter(adapter);
		// Without a name extra the title stays as the layout sets it.
		if (getIntent().getStringExtra("name") != null) {
			titleView
					.setTitle((getIntent().getStringExtra("name") + "的问答评论"));
		}
	}

	@Override
	protected void initListener() {
		refreshLayout.setOnRefreshListener(new MyDiscussRefreshListener(this));
	}

	@Override
	public void click(View v) {
	}

	/**
	 * 加载评论
	 * 
	 * @param flag
	 *            类型
	 */
	final void loadDiscuss(final int flag) {
		loadingDialog.showLoading();
		int from = 0;
		// flag 2 appends after the already loaded items
		if (flag == 2) {
			// With 10 comments loaded, for example, the next request starts at 10; any other flag
			// starts at 0.
			from = dicList.size();
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		params.addBodyParameter("answerId", String.valueOf(answerId));
		params.addBodyParameter("from", String.valueOf(from));
		httpUtils.send(HttpMethod.POST, "https://www.app.example/answerEvaluate/evaluateList", params,
				new MyDiscussListCallback(this, flag));

	}

	@Override
	protected void loadData() {
		loadDiscuss(0);
	}
}
