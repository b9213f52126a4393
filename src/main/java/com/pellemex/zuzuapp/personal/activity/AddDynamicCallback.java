/*
 * Handles the server reply to publishing a post from AddDynamic. Both outcomes first hide the
 * loading indicator. A network failure or an error reply only shows a toast and leaves the screen
 * open; only a reply that passes JsonUtils.checkResult closes the screen with a result.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class AddDynamicCallback extends RequestCallBack<String> {
    final AddDynamic owner;

    AddDynamicCallback(AddDynamic dynamic) {
        owner = dynamic;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        owner.hideLoading();
        ToastUtils.show(owner.getApplicationContext(),
                "网络请求失败");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        LogUtils.e("total-->" + total + "   current-->" + current + "  isUploading-->"
                + isUploading);
        // Logs each progress tick, then defers to the base RequestCallBack so its default progress
        // handling still runs.
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        owner.hideLoading();
        LogUtils.e("success-->" + arg0.result);
        try {
            // Throws ErroeMessageException on a server-reported error, and that message is toasted
            // below, so the success steps after this line run only for an accepted post.
            JsonUtils.checkResult(arg0.result);
            ToastUtils.show(owner.getApplicationContext(), "发布成功");
            // The caller of startActivityForResult receives RESULT_OK with isUpdate set to true;
            // it must be set before finish to be delivered.
            owner.setResult(Activity.RESULT_OK, new Intent().putExtra("isUpdate", true));
            owner.finish();

        } catch (JSONException e) {
            ToastUtils.show(owner.getApplicationContext(), "json数据处理异常");
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        }
    }
}
