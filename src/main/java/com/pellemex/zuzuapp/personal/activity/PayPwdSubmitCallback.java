/*
 * Handles the response to the pay-password ID card submission. The loading dialog is always
 * dismissed first. If the server confirms success, the activity closes and a confirmation appears.
 * If not, the parse or server error message is shown and the screen stays open for another try.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/** Request callback for the submission in FoundPayPwdIDcardVierfiyActivity */
class PayPwdSubmitCallback extends RequestCallBack<String> {
    final FoundPayPwdIDcardVierfiyActivity owner;

    PayPwdSubmitCallback(FoundPayPwdIDcardVierfiyActivity activity) {
        owner = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        owner.loadingDialog.dismissLoading();
        ToastUtils.show(owner.getApplicationContext(), "网络请求失败！");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.loadingDialog.dismissLoading();
        try {
            // Throws on an error result, so finish() and the confirmation run only after success.
            JsonUtils.checkResult(responseInfo.result);
            owner.finish();
            // The application context is used because the activity is already finishing.
            ToastUtils.show(owner.getApplicationContext(), "提交成功");
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e1.getMessage());
        } catch (ErroeMessageException e) {
            e.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        }
    }
}
