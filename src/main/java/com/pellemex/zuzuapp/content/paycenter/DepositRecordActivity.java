/*
 * Shows the user's withdrawal history as a pull-to-refresh list. loadData fetches the first page
 * at offset 0. Pulling the list calls loadRecords through RecordRefreshListener, and
 * RecordLoadCallback gets the refresh mode so it knows how to merge the returned records into the
 * list the adapter shows.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.personal.adapter.DepositRecordAdapter;
import com.pellemex.zuzuapp.personal.domain.DePostRecordBean;

import java.util.ArrayList;
import java.util.List;

public class DepositRecordActivity extends BaseActivity{
	@ViewInject(R.id.rdepositrecord_lv)
	private PullableListView recordListView;
	@ViewInject(R.id.rdepositrecord_view_refresh)
	PullToRefreshLayout refreshLayout;
	List<DePostRecordBean> records ;
	DepositRecordAdapter recordAdapter;
	@ViewInject(R.id.rdepositrecord_text_nodata)
	ImageView noDataImageView;
	
	// refreshMode 0: initial load, 2: load more from the current offset
	void loadRecords(final int refreshMode) {
		RequestParams params = new RequestParams();
		// Any mode other than 0 or 2 also requests offset 0, but without the loading indicator.
		int offset = 0;
		switch (refreshMode) {
		case 0:
			offset = 0;
			showLoading();
			break;	
		case 2:
			// Continues after the rows already held, so with 20 records loaded the request path
			// ends in "/withdrawHistory/20".
			offset = records.size();
			break;
		default:
			break;
		}
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpMethod.POST,
				"https://www.rentshare.example/wallet/withdrawHistory/" + offset, params,
				new RecordLoadCallback(this,refreshMode));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_deposit_record_activity;
	}

	@Override
	protected void initView() {
		// The adapter holds this same list, and loadRecords reads its size for paging, so it must
		// exist before any load starts.
		records = new ArrayList<DePostRecordBean>();
		recordAdapter = new DepositRecordAdapter(records, this);
		recordListView.setAdapter(recordAdapter);
	}

	@Override
	protected void initListener() {
		refreshLayout.setPullRefreshListener(new RecordRefreshListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
		loadRecords(0);
		
	}
}
