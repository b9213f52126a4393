/*
 * Handles the reply to a request made from MyAskActivity and, once the server accepts it, reloads
 * one of the activity's two lists from scratch. The requestType given at construction picks the
 * list: 1 reloads answers, and any other value reloads asks, both with mode 0. A network failure
 * shows a toast. A rejected or unparsable body is only logged.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class MyAskLoadCallback extends RequestCallBack<String> {
    final MyAskActivity activity;
    private final int requestType;

    MyAskLoadCallback(MyAskActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        try {
            JsonUtils.checkResult(info.result);
            if (requestType == 1) {
                activity.loadAnswers(0);
            } else {
                activity.loadAsks(0);
            }
        } catch (JSONException | ErroeMessageException e) {
            e.printStackTrace();
        }
    }
}
