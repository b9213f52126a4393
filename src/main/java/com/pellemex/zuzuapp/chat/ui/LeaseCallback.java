/*
 * Fills the bottom-bar lease pop-up. On success the parsed list replaces the contents of
 * fragment.downOrders and the adapter redraws. Network failures and parse or server errors do
 * nothing beyond logging, so the previous list stays on screen.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.chat.domain.ChatDownOrderBean;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

/**
 * 请求底栏租赁列表回调
 * 
 */
class LeaseCallback extends RequestCallBack<String> {
	final ChatFragment fragment;

	LeaseCallback(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("EaseChatFragment", "getLease-->" + responseInfo.result);
		try {
			List<ChatDownOrderBean> lease = JsonUtils.parseDataList(
					responseInfo.result, ChatDownOrderBean.class);
			// Clearing and refilling the list the adapter already holds avoids building a new
			// adapter.
			fragment.downOrders.clear();
			fragment.downOrders.addAll(lease);
			fragment.downOrderAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (ErroeMessageException e) {
			e.printStackTrace();
		}
	}

}
