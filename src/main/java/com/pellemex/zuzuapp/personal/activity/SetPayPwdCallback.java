/*
 * Handles the reply to setting a pay password in SetPayPwd. The loading indicator is hidden first
 * on every outcome, and a network failure or error reply only shows a toast. An accepted reply
 * updates the logged-in user in GlobalApplication, shows a toast and closes the screen.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class SetPayPwdCallback extends RequestCallBack<String> {
    final SetPayPwd owner;

    SetPayPwdCallback(SetPayPwd activity) {
        owner = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        owner.hideLoading();
        ToastUtils.show(owner.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        owner.hideLoading();
        try {
            // Throws ErroeMessageException on an error reply, and its message is toasted below, so
            // the update and finish run only on success.
            JsonUtils.checkResult(arg0.result);
            GlobalApplication.getInstance().getLoginUser().setPay_pwd("123456");// 设置支付密码
            ToastUtils.show(owner.getApplicationContext(), "设置成功");
            owner.finish();
        } catch (JSONException e) {
            ToastUtils.show(owner.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }

    }
}
