/*
 * Handles the response that fetches interests for InterstSkillActivity. It parses the data list
 * into owner.favorites and builds a new InterestAdapter from the list, the activity and owner.tag.
 * That adapter replaces whatever skillList showed before.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.InterestAdapter;
import com.pellemex.zuzuapp.personal.domain.InterstBean;

import org.json.JSONException;

/** Request callback that loads the interest list of InterstSkillActivity */
class InterestListCallback extends RequestCallBack<String> {
    final InterstSkillActivity owner;

    InterestListCallback(InterstSkillActivity activity) {
        owner = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        owner.loadingDialog.dismissLoading();
        // Unlike the other callbacks here, it shows the library's failure message instead of a
        // fixed text.
        ToastUtils.show(owner.getApplicationContext(), msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.loadingDialog.dismissLoading();
        Log.e("TAG", responseInfo.result);
        try {
            // favorites is assigned before the adapter is built, so the adapter and the activity
            // refer to the same list.
            owner.favorites = JsonUtils.parseDataList(responseInfo.result, InterstBean.class);
            // A new adapter is created on each successful load rather than refreshing the old one.
            InterestAdapter adapter = new InterestAdapter(owner.favorites, owner, owner.tag);
            owner.skillList.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // Both exception kinds end the same way: the dialog is already closed, the message is
            // shown, and the list keeps its previous adapter.
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        } catch (ErroeMessageException e) {
            e.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        }
    }
}
