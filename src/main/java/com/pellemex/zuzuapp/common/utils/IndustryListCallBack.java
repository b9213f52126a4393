/*
 * Request callback that flattens a two-level industry tree from the response into one list and
 * replaces the local industry table with it. Each top-level entry is added, followed immediately
 * by its children, so the parent link survives only through each bean's fid.
 */
package com.pellemex.zuzuapp.common.utils;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.domain.IndustryBean;
import com.pellemex.zuzuapp.database.IndustryDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IndustryListCallBack extends RequestCallBack<String>{
	private final IndustryDao industryDao;
	private final ResultListener listener;

	IndustryListCallBack(IndustryDao industryDao, ResultListener listener) {
		this.industryDao = industryDao;
		this.listener = listener;
	}

	/**
	 * Failures are ignored and the stored industries stay as they were.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		List<IndustryBean> list = new ArrayList<IndustryBean>();
		try {
			JSONObject jo = new JSONObject(responseInfo.result);
			if (jo.getInt("errorCode") == 0) {
				JSONArray ja = jo.getJSONArray("data");
				// For example, data [{_id:1,fid:0,child:[{_id:2,fid:1},{_id:3,fid:1}]}] yields the
				// list order 1, 2, 3.
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jj = ja.getJSONObject(i);
					IndustryBean bean = new IndustryBean();
					bean.set_id(jj.getInt("_id"));
					bean.setFid(jj.getInt("fid"));
					bean.setIndustrylist(jj.getString("industrylist"));
					list.add(bean);
					// Every top-level entry needs a child array, even an empty one; a missing key
					// throws JSONException and aborts the whole sync.
					JSONArray ar = jj.getJSONArray("child");
					for (int r = 0; r < ar.length(); r++) {
						JSONObject b = ar.getJSONObject(r);
						IndustryBean beans = new IndustryBean();
						beans.set_id(b.getInt("_id"));
						beans.setFid(b.getInt("fid"));
						beans.setIndustrylist(b.getString("industrylist"));
						list.add(beans);
					}
				}

				// The table is touched only after the whole tree has parsed, so a malformed
				// response leaves the stored industries unchanged.
				industryDao.createTable();
				Log.e(NetUtils.TAG, "");
				industryDao.clearIndustries();
				industryDao.insertIndustries(list);
				// The listener gets null; readers must query the table.
				if(listener != null)
					listener.onSuccess(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
