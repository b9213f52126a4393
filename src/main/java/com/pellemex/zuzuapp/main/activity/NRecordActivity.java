/*
 * Lists the user's rental records in a pull-to-refresh list. The records list is created in
 * initView, and the RecordAdapter is built over that same list object. Each page is requested with
 * the token header, and RecordListCallback is given the load type together with this activity.
 * Item clicks and pulls go to listeners built with this activity.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.main.adapter.RecordAdapter;
import com.pellemex.zuzuapp.main.domain.NRentRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 租过的商品的界面
 */
public class NRecordActivity extends BaseActivity {
	RecordAdapter adapter;
	List<NRentRecordBean> records;
	@ViewInject(R.id.main_rentrecord_lv)
	private PullableListView listView;

	String tag = "NRecordActivity";
	@ViewInject(R.id.rechargerecord_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.rechargerecord_text_nodata)
	TextView emptyText;
	String url = "";

	/**
	 * Type 0 shows loading and starts at offset 0. Type 1 starts at offset 0 without showing
	 * loading. Type 2 uses the current record count as the offset, so with 20 records loaded the
	 * path ends in 20. Any other type reuses the url left by the previous call.
	 */
	void loadRecords(int type) {
		RequestParams params = new RequestParams();
		switch (type) {
		case 0:
			showLoading();
			url = "https://www.rental.example/lease/list/" + 0;
			break;
		case 1:
			url = "https://www.rental.example/lease/list/" + 0;
			break;
		case 2:// 上拉刷新
			url = "https://www.rental.example/lease/list/" + records.size();
			break;
		default:
			break;
		}
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpRequest.HttpMethod.GET, url, params, new RecordListCallback(
				this, type));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_main_rentrecord;
	}

	@Override
	protected void initView() {
		records = new ArrayList<NRentRecordBean>();
		adapter = new RecordAdapter(this, records);
		listView.setAdapter(adapter);

	}

	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		refreshLayout.setPullRefreshListener(new RecordRefreshListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because this runs in onResume, the list is refetched from offset 0 every time the screen
		// returns to the foreground, not only when it is first created.
		loadRecords(0);
	}

}
