/*
 * Handles the HTTP reply listing pending orders for MainActivity. The result is parsed into
 * TipMainBean items and, if any exist, shown in a new OrderTipDialog stored on the activity.
 */
package com.pellemex.zuzuapp.main;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.view.OrderTipDialog;
import com.pellemex.zuzuapp.main.domain.TipMainBean;

import org.json.JSONException;

import java.util.List;

/**
 * 待处理订单提示：有订单时弹出 OrderTipDialog
 */
class OrderWaitListener extends RequestCallBack<String> {
	final MainActivity activity;

	OrderWaitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Failures are only logged; no dialog or message reaches the user.
		LogUtils.e("waitEvaluate failed-->" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			List<TipMainBean> tips = JsonUtils.parseDataList(responseInfo.result, TipMainBean.class);
			// isFinishing keeps a dialog from being shown on an activity that is closing, which
			// Android can reject with a window error.
			if (tips.size() > 0 && !activity.isFinishing()) {
				activity.orderTipDialog = new OrderTipDialog(activity, tips);
				activity.orderTipDialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			LogUtils.e("waitEvaluate-->" + e.getMessage());
		}
	}
}
