/*
 * Handles the reply to a find-password request. A transport failure or a nonzero error code shows
 * a toast, and a zero error code shows a fixed toast; the activity stays open in every case.
 */
package com.pellemex.zuzuapp.verficenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.domain.MessageBean;

class FindPwdCallback extends RequestCallBack<String> {

    final FindPwd activity;

    FindPwdCallback(FindPwd activity_) {
        this.activity = activity_;

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e("failed-->" + msg);
        ToastUtils.show(activity.getApplicationContext(), "");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        LogUtils.e("success-->" + responseInfo.result);
        // The body is parsed with the activity's shared Gson instance into a MessageBean;
        // errorCode 0 means success, and any other value shows the server's errormsg text.
        MessageBean bean = activity.gson.fromJson(responseInfo.result, MessageBean.class);
        if (bean.getErrorCode() == 0)
            ToastUtils.show(activity.getApplicationContext(), "");
        else
            ToastUtils.show(activity.getApplicationContext(), bean.getErrormsg());

    }
}
