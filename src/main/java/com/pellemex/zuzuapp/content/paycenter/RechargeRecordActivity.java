/*
 * Shows the user's recharge history in a pull-to-refresh list. records is the list shared with
 * RechargeRecordAdapter. loadRecords posts to the history endpoint with an offset, and
 * RechargeRecordCallback, given the activity and the mode, handles the reply. loadData starts the
 * first load in mode 0, and pulls are routed through RechargeRecordRefreshListener.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.personal.adapter.RechargeRecordAdapter;
import com.pellemex.zuzuapp.personal.domain.RechargeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity {

	@ViewInject(R.id.rechargerecord_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.rechargerecord_lv)
	private PullableListView recordList;
	@ViewInject(R.id.rechargerecord_text_nodata)
	TextView noDataText;
	
	/**
	 * Created in initView and handed to the adapter, so it must exist before loadRecords(2) reads
	 * its size.
	 */
	List<RechargeRecordBean> records;
	RechargeRecordAdapter adapter;
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_rechargerecord_activity;
	}

	@Override
	protected void initView() {
		records = new ArrayList<RechargeRecordBean>();
		adapter = new RechargeRecordAdapter(records, this);
		recordList.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		refreshLayout.setPullRefreshListener(new RechargeRecordRefreshListener(this));
	}

	@Override
	public void click(View v) {
	}

	@Override
	protected void loadData() {
		loadRecords(0);
	}

	void loadRecords(int mode) {
		RequestParams params = new RequestParams();
		
		// Modes other than 0 and 2 keep start at 0 and show no loading indicator.
		int start = 0;
		// 0: initial load with loading indicator, 2: load more after the current records
		switch (mode) {
		case 0:
			showLoading();
			break;
		case 2:
			start = records.size();
			break;
		}
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		
		// The offset becomes a path segment; with 20 records held, mode 2 requests
		// .../rechargeHistory/20.
		String url = "https://api.rental-app.example/wallet/rechargeHistory/" +start;
		httpUtils.send(HttpMethod.POST, url, params, new RechargeRecordCallback(this, mode));
	}
}
