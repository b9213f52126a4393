/*
 * Handles the reply to an order placed from DownOrderRent and hides its loading indicator first on
 * either outcome. A network failure shows a toast. If JsonUtils.checkResult accepts the body, a
 * success toast is shown and MainActivity is started. A JSON error or a server-reported error is
 * shown as a toast instead, and the user stays on the order screen.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.main.MainActivity;

import org.json.JSONException;

class OrderRequestCallback extends RequestCallBack<String> {
    final DownOrderRent rent;

    OrderRequestCallback(DownOrderRent rent) {
        this.rent = rent;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        rent.hideLoading();
        ToastUtils.show(rent, "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        rent.hideLoading();
        LogUtils.e("fail----" + info.result);
        try {
            JsonUtils.checkResult(info.result);
            ToastUtils.show(rent, "下单成功，请耐心等待对方回复");
            // DownOrderRent is not finished here; MainActivity is started on top of it.
            Intent toOrder = new Intent(rent, MainActivity.class);
            rent.startActivity(toOrder);
        } catch (JSONException e) {
            ToastUtils.show(rent, "json数据解析异常");
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            ToastUtils.show(rent, e.getMessage());
            e.printStackTrace();
        }

    }
}
