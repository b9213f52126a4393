/*
 * Fills the wallet screen from the asset-query reply. After dismissing the loading dialog it
 * parses the JSON, and when errorCode is 0 it copies five integers from data into activity fields
 * and shows them in the text views. Any other errorCode shows the server's errormsg; a parse error
 * or a missing key shows a JSON-error toast.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包页面，查询现有资产的回调处理任务
 *
 */
class MoneyPackageCallback extends RequestCallBack<String> {

    final MoneyPackegeActivity activity;

    MoneyPackageCallback(MoneyPackegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.loadingDialog.dismissLoading();
        ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismissLoading();
        Log.e("TAG-->", responseInfo.result);
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            if (object.getInt("errorCode") == 0) {
                JSONObject data = object.getJSONObject("data");
                // Keys are read one at a time, so a missing key throws after the earlier fields
                // are already assigned and before any text is set.
                activity.walletBalance = data.getInt("balance");
                activity.pendingAmount = data.getInt("chongzhi");
                activity.totalAmount = data.getInt("tixian");
                activity.stateCode = data.getInt("zzb");
                activity.modeCode = data.getInt("gift_count");
                activity.zuzucoinText.setText(activity.stateCode + "");
                activity.giftNumberText.setText(activity.modeCode + "");
                // The three money values arrive as integers in hundredths and are shown divided by
                // 100f, so 1250 displays as 12.5 and 1000 as 10.0; the two counts are shown
                // unchanged.
                activity.balanceText.setText(activity.walletBalance / 100f + "");
                activity.depositText.setText(activity.pendingAmount / 100f + "");
                activity.getMoneyText.setText(activity.totalAmount / 100f + "");
            } else {
                ToastUtils.show(activity.getApplicationContext(), object.getString("errormsg"));
            }
        } catch (JSONException e) {
            ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        }
    }

}
