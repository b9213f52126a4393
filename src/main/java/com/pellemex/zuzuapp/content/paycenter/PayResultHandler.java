/*
 * Turns payment messages posted to this handler into toasts on RechargeActivity. Message what 1
 * carries an Alipay result string, which PayResult parses into a status; what 2 carries a check
 * result that is shown as text.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pellemex.zuzuapp.common.utils.PayResult;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

/**
 * Built with the no-argument Handler constructor, it runs on the looper of the thread that creates
 * it, which must be the main thread because every branch shows a toast or finishes the activity.
 */
class PayResultHandler extends Handler {

    final RechargeActivity activity;

    PayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 支付宝支付
            case 1:
                PayResult payResult = new PayResult(
                        (String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only status 9000 closes the recharge screen. 8000, 4000, 6001 and 6002 each show
                // their own message, and any other status, null included, falls to the
                // unknown-error toast and leaves the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(activity.getApplicationContext(), "支付成功");
                    activity.finish();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(activity.getApplicationContext(), "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils.show(activity.getApplicationContext(), "订单支付失败");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show(activity.getApplicationContext(), "用户中途取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.show(activity.getApplicationContext(), "网络连接错误");
                    } else {
                        ToastUtils.show(activity.getApplicationContext(),
                                "未知异常");
                    }
                }
                break;
            case 2:
                ToastUtils.show(activity.getApplicationContext(), "检查结果为：" + msg.obj);
                break;
        }
    }
}
