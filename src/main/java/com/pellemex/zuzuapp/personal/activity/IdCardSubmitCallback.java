/*
 * Handles the response to submitting the ID card verification. After the server confirms, it
 * closes the activity, shows a confirmation and sets the logged-in user's type to 1. Both failure
 * kinds only dismiss the dialog and show a message, leaving the activity open for another try.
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

/** Request callback for IDCard submission on IDCardVerfiActivity */
class IdCardSubmitCallback extends RequestCallBack<String> {
    final IDCardVerfiActivity owner;

    IdCardSubmitCallback(IDCardVerfiActivity activity) {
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
            // Throws when the response reports an error, which skips every step below.
            JsonUtils.checkResult(responseInfo.result);
            // finish() only schedules the activity's end. The toast that follows still uses the
            // application context, which outlives the activity.
            owner.finish();
            ToastUtils.show(owner.getApplicationContext(), "提交成功");
            // Type 1 is outside the 0 and 3 that let LevelVerifyClickListener open this screen
            // again, so after this the verification screen no longer opens from there.
            GlobalApplication.getInstance().getLoginUser().setType(1);
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e1.getMessage());
        } catch (ErroeMessageException e) {
            e.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        }
    }
}
