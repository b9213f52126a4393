/*
 * Handles the Alipay binding reply for AlipayBundActivity. The loading indicator is hidden on
 * every outcome, and errors only produce a toast. A successful reply copies the entered account
 * and name onto the logged-in user held by GlobalApplication, then closes the screen.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class AlipayBindCallback extends RequestCallBack<String> {
    final AlipayBundActivity owner;

    AlipayBindCallback(AlipayBundActivity activity) {
        owner = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        owner.hideLoading();
        ToastUtils.show(owner.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Log.e(owner.tag, "result-->" + arg0.result);
        owner.hideLoading();
        try {
            // Called only so that it throws on a bad or error reply; the parsed data is not kept.
            JsonUtils
                    .parseDataObject(arg0.result);
            ToastUtils.show(owner.getApplicationContext(), "支付宝绑定成功");
            // The account and name are read from the edit fields when the reply arrives, not when
            // the request was sent.
            GlobalApplication.getInstance().getLoginUser().setAlipayAccount(owner.accountEdit.getText().toString());
            GlobalApplication.getInstance().getLoginUser().setPayName(owner.nameEdit.getText().toString());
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
