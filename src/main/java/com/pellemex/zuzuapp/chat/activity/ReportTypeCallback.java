/*
 * Fills SelectReportType with report categories from a reply whose top level is a JSON array. Each
 * element is parsed with Gson into a ReportTypeBean, and their codes become the strings shown by a
 * plain ArrayAdapter.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.widget.ArrayAdapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.chat.domain.ReportTypeBean;

import org.json.JSONArray;
import org.json.JSONException;

class ReportTypeCallback extends RequestCallBack<String> {
	final SelectReportType activity;

	ReportTypeCallback(SelectReportType selectreporttype) {
		this.activity = selectreporttype;
	}


	/**
	 * Failures are ignored, which leaves the list with no adapter.
	 */
	@Override
	public void onFailure(HttpException exception, String s) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {
		try {
			JSONArray array = new JSONArray(responseinfo.result);
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					ReportTypeBean typebean = activity.gson.fromJson(array.getString(i), ReportTypeBean.class);
					activity.reportTypes.add(typebean);
				}
				// reportNames is filled in the same order as reportTypes, so a row index in the
				// list also indexes reportTypes.
				for (ReportTypeBean bean : activity.reportTypes) {
					activity.reportNames.add(bean.getCode());
				}
			}
			// The adapter is set even for an empty array, giving an empty list rather than none.
			activity.reportListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
					activity.reportNames));
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
