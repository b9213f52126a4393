/*
 * Handles the booking-submit response for NPersonalMsgActivity, closing the loading dialog in
 * every outcome. An accepted result shows a success toast, opens NMyMeetOrder with type 2 and
 * finishes this activity.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.activity.NMyMeetOrder;

import org.json.JSONException;

class MeetOrderCallback extends RequestCallBack<String> {
	final NPersonalMsgActivity personal;

	MeetOrderCallback(NPersonalMsgActivity activity) {
		this.personal = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.show(personal.getApplicationContext(), "网络请求失败！");
		personal.loadingDialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		personal.loadingDialog.dismissLoading();
		try {
			// If checkResult throws, the toast, navigation and finish are all skipped, so the user
			// stays on the form and the error message is toasted.
			JsonUtils.checkResult(info.result);
			ToastUtils.show(personal.getApplicationContext(), "恭喜您，预约成功！");
			personal.startActivity(new Intent(personal,
					NMyMeetOrder.class).putExtra("type", 2));
			// finish runs after startActivity, which takes the booking screen off the back stack
			// once the order list has been opened.
			personal.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.show(personal.getApplicationContext(),
					e.getMessage());
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(personal.getApplicationContext(),
					e.getMessage());
		}
	}
}
