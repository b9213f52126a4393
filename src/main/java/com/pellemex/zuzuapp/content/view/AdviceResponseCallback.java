package com.pellemex.zuzuapp.content.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.content.domain.AdBean;

import org.json.JSONException;

/**
 * Handles the ad-list response for AdviceDialog: parses the body into AdBean items, replaces the
 * dialog's list and attaches a new adapter. ads is assigned before the adapter is set because the
 * adapter reads dialog.ads for its count and rows. Parse errors show their message as a toast.
 */
class AdviceResponseCallback extends RequestCallBack<String> {
    final AdviceDialog dialog;

    AdviceResponseCallback(AdviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            dialog.ads = JsonUtils.parseDataList(responseInfo.result, AdBean.class);
            dialog.adapter = new AdAdapter(dialog);
            dialog.listView.setAdapter(dialog.adapter);
        } catch (JSONException | ErroeMessageException e) {
            e.printStackTrace();
            ToastUtils.show(dialog.getContext(), e.getMessage());
        }
    }

    /**
     * A network failure leaves the list without an adapter, so it stays empty.
     */
    @Override
    public void onFailure(HttpException e, String s) {
    }
}
