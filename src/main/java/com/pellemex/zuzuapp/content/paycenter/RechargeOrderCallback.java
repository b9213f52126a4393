/*
 * Handles the reply to a recharge order. After the loading dialog is dismissed, an errorCode of 0
 * hands the data string to the chosen payment method: Alipay when alipayCheckBox is checked,
 * WeChat otherwise. Other codes show errormsg, and malformed JSON shows a parse-error toast.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值下单请求的回调处理
 */
class RechargeOrderCallback extends RequestCallBack<String> {

    final RechargeActivity activity;

    RechargeOrderCallback(RechargeActivity activity) {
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
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            if (object.getInt("errorCode") == 0) {

                // data is read as a string and passed unchanged as the order information for the
                // payment call.
                String resultInfo = object.getString("data");
                if (activity.alipayCheckBox.isChecked()) {
                    // The amount is parsed again from priceEdit when the reply arrives, so the
                    // field must still hold a number then; only JSONException is caught here.
                    activity.payWithAlipay(Float.parseFloat(activity.priceEdit.getText()
                            .toString()), resultInfo);
                } else {
                    activity.payWithWechat(Float.parseFloat(activity.priceEdit.getText()
                            .toString()), resultInfo);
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
