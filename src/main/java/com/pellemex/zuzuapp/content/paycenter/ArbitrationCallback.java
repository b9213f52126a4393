/*
 * Handles the server reply to an arbitration request sent from ArbitrationActivity. Both outcomes
 * first hide the activity's loading indicator. A network failure only shows a toast, while a reply
 * that JsonUtils.parseDataString accepts closes the activity with a result.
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

/**
 * 申请仲裁的回调操作
 *
 */
class ArbitrationCallback extends RequestCallBack<String> {

    final ArbitrationActivity activity;
    ArbitrationCallback(ArbitrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.hideLoading();
        ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideLoading();
        // The return value of parseDataString is unused; it works as the gate, and either
        // exception it throws leaves the activity open with a toast instead.
        try {
            JsonUtils.parseDataString(responseInfo.result);
            ToastUtils.show(activity.getApplicationContext(), "申请仲裁提交成功");
            // The caller receives RESULT_OK with "update" set to true; setResult runs before
            // finish so the result is delivered.
            activity.setResult(Activity.RESULT_OK,
                    new Intent().putExtra("update", true));
            activity.finish();
        } catch (JSONException e) {
            ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            ToastUtils.show(activity.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
