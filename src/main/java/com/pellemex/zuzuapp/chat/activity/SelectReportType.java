/*
 * Fetches report categories from the server and shows them for the user to choose from.
 * BaseActivity calls the layout, view, listener and data-loading steps through its template
 * methods. loadData sends a GET whose ReportTypeCallback receives this activity, and
 * ReportTypeItemClickListener handles taps on reportListView.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.chat.domain.ReportTypeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectReportType extends BaseActivity {
	@ViewInject(R.id.reporttype_lv)
	ListView reportListView;
	List<ReportTypeBean> reportTypes;
	List<String> reportNames;

	@Override
	protected int getLayoutId() {
		return R.layout.chat_activity_selectreporttype;
	}

	@Override
	protected void initView() {
		// Both lists start empty; this class itself never fills them or sets an adapter on
		// reportListView.
		reportTypes = new ArrayList<ReportTypeBean>();
		reportNames = new ArrayList<String>();
	}

	@Override
	protected void initListener() {
		reportListView.setOnItemClickListener(new ReportTypeItemClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	protected void loadData() {
		loadReportTypes();
	}

	private void loadReportTypes() {
		// This send takes no RequestParams, so no token header goes with this request.
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"https://www.app-server.example/codes/getComplain",
				new ReportTypeCallback(this));
	}
}
