/*
 * Handles the HTTP reply to a friend request sent from FriendVerification, and hides its loading
 * indicator first on either outcome. A transport failure is logged and reported with a
 * network-failure toast. A response body is checked by JsonUtils.checkResult. When it passes, a
 * success toast is shown and the verification screen closes. A JSON or server-reported error is
 * shown as a toast, and the screen stays open.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class FriendRequestCallback extends RequestCallBack<String> {
    final FriendVerification verification;

    FriendRequestCallback(FriendVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        verification.hideLoading();
        LogUtils.e("申请好友fail----》" + msg);
        ToastUtils.show(verification, "网络请求失败，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        verification.hideLoading();
        LogUtils.e("申请好友success=========》" + result.result);
        try {
            // checkResult throws when the body is rejected, so the success toast and finish below
            // run only for an accepted request.
            JsonUtils.checkResult(result.result);
            ToastUtils.show(verification, "好友添加请求发送成功");
            verification.finish();
        } catch (JSONException e) {
            ToastUtils.show(verification, "json解析异常");
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            ToastUtils.show(verification.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
