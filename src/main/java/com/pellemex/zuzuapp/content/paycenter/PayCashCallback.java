/*
 * Handles the balance query on the payment screen and sets up the pay button from it. On errorCode
 * 0 it stores data.balance in unusedAmount, shows it with a 元 suffix, and compares it with price
 * to choose between paying now and recharging first. PayCashClickListener applies the same
 * comparison when the button is pressed.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户的余额数量，根据余额数量，来做出相应的操作
 *
 */
class PayCashCallback extends RequestCallBack<String> {

    final PayCashActivity activity;

    PayCashCallback(PayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.loadingDialog.dismissLoading();
        ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e(activity.logTag, "result-->" + responseInfo.result);
        // The dialog is dismissed before parsing, so a parse failure never leaves it on screen.
        activity.loadingDialog.dismissLoading();
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            if (object.getInt("errorCode") == 0) {
                JSONObject data = object.getJSONObject("data");
                activity.unusedAmount = data.getInt("balance");
                activity.balanceText.setText((activity.unusedAmount / 100f) + "元");
                // Balance and price are compared after dividing by 100f. A balance of 5000 gives
                // 50.0, which covers a price of 49.5 and hides the hint; a balance of 4000 shows
                // the hint and the recharge label.
                if (activity.unusedAmount / 100f >= activity.price) {
                    //现有钱包余额不小于应付款，标记为立即支付
                    activity.hintText.setVisibility(View.GONE);
                    activity.payButton.setText("立即支付");
                } else {
                    activity.hintText.setVisibility(View.VISIBLE);
                    activity.payButton.setText("现在充值");
                }
            } else {
                ToastUtils.show(activity.getApplicationContext(), object.getString("errormsg"));
            }
        } catch (JSONException e) {
            ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        }
    }

}
