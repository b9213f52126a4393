/*
 * Handles the server reply to a request made from a RecordDetailAcitivy. On success the JSON
 * result goes through JsonUtils.checkResult, and then the activity is closed and a toast is shown.
 * A JSONException or ErroeMessageException keeps the activity open and shows the exception message
 * as a toast. A network failure only shows a toast.
 */
package com.pellemex.zuzuapp.main.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class RecordDetailCallback extends RequestCallBack<String> {

    final RecordDetailAcitivy activity;

    RecordDetailCallback(RecordDetailAcitivy activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(HttpException error, String msg) {

        ToastUtils.show(activity.getApplicationContext(), "");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            //解析服务器返回的JSON数据
            JsonUtils.checkResult(responseInfo.result);
            // This line is reached only when checkResult throws nothing, so any rejected result
            // leaves the activity open.
            activity.finish();

            ToastUtils.show(activity.getApplicationContext(), "");

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(activity.getApplicationContext(), e.getMessage());
        } catch (ErroeMessageException e) {
            e.printStackTrace();
            ToastUtils.show(activity.getApplicationContext(), e.getMessage());
        }

    }
}
