/*
 * Loads the report reasons for ReportActivity. The body is a JSON array whose entries Gson turns
 * into ReportItem objects, which are then split into parallel label and code arrays. The labels
 * feed a new ReportAdapter on the activity's list view, and the codes go to reasonCodes for the
 * later submission.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.personal.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class ReportListCallback extends RequestCallBack<String> {


	final ReportActivity activity;

	ReportListCallback(ReportActivity reportActivity) {
		activity = reportActivity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONArray json = new JSONArray(responseInfo.result);
			List<ReportItem> list = new ArrayList<>();
			for (int i = 0; i < json.length(); i++) {
				String jsonItem = json.getString(i);
				list.add(activity.gson.fromJson(jsonItem, ReportItem.class));
			}
			// Index i in labels and in reasonCodes always names the same reason; for example, the
			// third row's code is reasonCodes[2].
			String[] labels = new String[list.size()];
			activity.reasonCodes = new int[list.size()];
			for (int i = 0; i < labels.length; i++) {
				labels[i] = list.get(i).getLabel();
				activity.reasonCodes[i] = list.get(i).getCode();
			}
			activity.reasonAdapter = new ReportAdapter(activity, labels);
			activity.reportListView.setAdapter(activity.reasonAdapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
