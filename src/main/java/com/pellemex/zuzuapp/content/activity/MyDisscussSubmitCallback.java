/*
 * Handles the reply to a comment submission from MyDisscussActivity and closes its loading dialog
 * on either outcome. A network failure shows a toast and leaves the screen open. An accepted body
 * shows a success toast, sets RESULT_OK and finishes the activity. A rejected or unparsable body
 * is only logged, with no toast, and the screen stays open.
 */
package com.pellemex.zuzuapp.content.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class MyDisscussSubmitCallback extends RequestCallBack<String> {
    final MyDisscussActivity activity;

    MyDisscussSubmitCallback(MyDisscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.loadingDialog.dismissLoading();
        ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        activity.loadingDialog.dismissLoading();
        try {
            JsonUtils.checkResult(info.result);
            ToastUtils.show(activity.getApplicationContext(), "评论提交成功");
            // The caller's onActivityResult sees success before this screen closes.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        } catch (JSONException | ErroeMessageException e) {
            e.printStackTrace();
        }
    }
}
