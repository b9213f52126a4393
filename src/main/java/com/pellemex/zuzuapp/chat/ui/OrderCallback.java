/*
 * Fills the contract pop-up. On success the parsed list replaces fragment.yueOrders in place and
 * the adapter redraws. A failed request or an unparsable response is only logged, and the old
 * entries stay visible.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.personal.domain.NMeetBean;

import java.util.List;

import org.json.JSONException;

/**
 * 请求约单列表回调
 * 
 */
class OrderCallback extends RequestCallBack<String> {
	final ChatFragment fragment;

	OrderCallback(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		Log.e("EaseChatFragment", "getOrder-->" + responseInfo.result);
		try {
			List<NMeetBean> orders = JsonUtils.parseDataList(
					responseInfo.result, NMeetBean.class);
			// Clearing first means the list always matches the latest response and never keeps
			// entries from an earlier response.
			fragment.yueOrders.clear();
			fragment.yueOrders.addAll(orders);
			fragment.yueOrderAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
		}
	}

}
