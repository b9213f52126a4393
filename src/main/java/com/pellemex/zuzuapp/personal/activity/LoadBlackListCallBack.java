/*
 * Handles the black-list load reply for BlackListActivity. The loading dialog is dismissed on
 * every path. A successful parse replaces activity.blackList, binds a new InterestAdapter to the
 * list view, and shows either the list or the empty image. A JSON or server error is shown as a
 * toast.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.InterestAdapter;
import com.pellemex.zuzuapp.personal.domain.InterstBean;

import org.json.JSONException;

class LoadBlackListCallBack extends RequestCallBack<String> {
	final BlackListActivity activity;

	LoadBlackListCallBack(BlackListActivity blackListActivity) {
		this.activity=blackListActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingDialog.dismissLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The dialog is dismissed before parsing, so a parse error cannot leave it open.
		activity.loadingDialog.dismissLoading();
		Log.e("TAG", responseInfo.result);
		try {
			// If parsing throws, this assignment is skipped, so blackList and the displayed rows
			// keep their previous contents. RemoveBlackListConfirmCallBack indexes this same list
			// by row position.
			activity.blackList=JsonUtils.parseDataList(responseInfo.result,InterstBean.class);
			InterestAdapter adapter=new InterestAdapter(activity.blackList,activity,activity.tag);
			activity.listView.setAdapter(adapter);
			// The visibility of both views is set on each load. For example, after the last entry
			// is removed and the list reloads with size 0, the list is hidden and the empty image
			// appears.
			if (activity.blackList.size()==0) {
				activity.emptyImage.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}else {
				activity.emptyImage.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}

}
