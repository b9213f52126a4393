/*
 * Handles the server's reply to a credit rating submission from BuinessVerfiActivity. Both the
 * failure and the success path first dismiss the activity's loading dialog. A checked result
 * closes the activity with RESULT_OK and an "update" extra, and any error becomes a toast.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class CreditRateCallback extends RequestCallBack<String> {

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingDialog.dismissLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
	}

	final BuinessVerfiActivity activity;
	
	CreditRateCallback(BuinessVerfiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.loadingDialog.dismissLoading();
		try {
			// If checkResult throws, the success toast, the result and finish are all skipped, and
			// the activity stays open.
			JsonUtils.checkResult(arg0.result);
			ToastUtils.show(activity.getApplicationContext(), "提交信用评价成功");
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("update", true));
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			// JSON parse errors show a fixed message, while ErroeMessageException shows its own
			// message.
			ToastUtils.show(activity.getApplicationContext(), "数据异常");
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}

}
