/*
 * Runs an Alipay payment for a prepared order string and posts the result string to a Handler as a
 * message with what = 1. PayTask.pay blocks until the payment ends, so this runnable is meant for
 * a worker thread.
 */
package com.pellemex.zuzuapp.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付
 */

class PayRunnable implements Runnable {

    private final String url;
    private final Handler handler;
    private final Context context;

    PayRunnable(Context context,String url, Handler handler) {
        this.context = context;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask((Activity) context);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(url);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // Sending through the handler delivers the result on the handler's own thread.
        handler.sendMessage(msg);
    }
}
