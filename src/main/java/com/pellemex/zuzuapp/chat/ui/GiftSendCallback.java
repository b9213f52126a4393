/*
 * Handles the server reply to a gift POST. Only when JsonUtils accepts the response does it put a
 * gift message into the chat, using the gift fields captured when the request was made. A network
 * failure, unparsable JSON or a server error message shows a toast and sends nothing.
 */
package com.pellemex.zuzuapp.chat.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/**
 * 赠送礼物请求回调
 *
 */
class GiftSendCallback extends RequestCallBack<String> {
	final ChatFragment fragment;
	private final int giftId;
	private final String giftUrl;
	private final String giftName;

	GiftSendCallback(ChatFragment fragment, int giftId, String giftUrl, String giftName) {
		this.fragment = fragment;
		this.giftId=giftId;
		this.giftUrl=giftUrl;
		this.giftName=giftName;

	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(fragment.getActivity(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// The return value is ignored; the call only checks the response, and an error throws
			// before the message is sent.
			JsonUtils.parseDataObject(responseInfo.result);
			fragment.sendGiftMessage("礼物", giftId, giftUrl, giftName);
		} catch (JSONException e) {
			ToastUtils.show(fragment.getActivity(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(fragment.getActivity(), e.getMessage());
			e.printStackTrace();
		}

	}

}
