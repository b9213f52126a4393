/*
 * Lists the comments for one item id in a pull-to-refresh list, fetched by GET in pages. initView
 * reads the id and title from the intent extras and binds the adapter over the comment list.
 * initListener adds an item click listener and a refresh listener, both built with this activity.
 * loadData requests the first page with mode 0.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.content.adapter.BusinessAdapter;
import com.pellemex.zuzuapp.content.domain.BuinessBean;

import java.util.ArrayList;
import java.util.List;

public class BuinessDicuzzDetail extends BaseActivity {

	@ViewInject(R.id.lv_detail)
	private PullableListView listView;
	@ViewInject(R.id.mymeetorder_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.n_order_top)
	private TopView topView;
	
	List<BuinessBean> buinesses;
	BusinessAdapter adapter;
	private String buinessId;

	/**
	 * Always shows the loading dialog, then appends id and offset joined by a dash to the URL,
	 * e.g. id "12" with 10 comments loaded in mode 2 gives .../getCommentByLeaseId/12-10.
	 */
	void loadComments(int mode) {
		loadingDialog.showLoading();
		// mode 2 continues after the comments already loaded
		int offSet = 0;
		if (mode == 2) {
			// Every mode other than 2 asks again from offset 0.
			offSet = buinesses.size();
		}
	    httpUtils.send(HttpRequest.HttpMethod.GET, "https://www.rentapp.example/saleComment/getCommentByLeaseId/" +buinessId+"-"+offSet,
	    		new BuinessDetailListCallback(this,mode));
	}
	@Override
	protected int getLayoutId() {
		return R.layout.layout_buninessdizzdetail_actvity;
	}

	@Override
	protected void initView() {
		// The "id" extra is read as a String and goes into the request URL as it is.
		buinessId = getIntent().getStringExtra("id");
		Log.e("TAG", buinessId);
		buinesses = new ArrayList<BuinessBean>();
		topView.setTitle(getIntent().getStringExtra("name"));
		adapter = new BusinessAdapter(buinesses, this, 0);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new BuinessDetailItemClickListener(this));
		// The refresh listener receives this activity, so it can call loadComments with the mode
		// it needs.
		refreshLayout.setOnRefreshListener(new BuinessDetailRefreshListener(this));
	}

	@Override
	public void click(View v) {
		
	}

	@Override
	protected void loadData() {
		loadComments(0);
	}

}
