/*
 * Handles the response to uploading one ID card photo. It runs while a loading dialog is shown. On
 * success it parses the stored path from the server's JSON. owner.useSecondCard, set by the select
 * listeners, decides whether the path fills the hand-held slot or the ID card slot. The slot's
 * delete button is then shown, and the image is loaded from url into the given view.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/** Request callback for photo file upload on IDCardVerfiActivity */
class IdCardPhotoUploadCallback extends RequestCallBack<String> {
    final IDCardVerfiActivity owner;
    /**
     * Location of the image to display after a successful upload, kept apart from the path the
     * server returns.
     */
    private final String url;
    /**
     * View that shows the uploaded picture, passed in by the code that started the upload.
     */
    private final ImageView imageView;

    IdCardPhotoUploadCallback(IDCardVerfiActivity activity, String url, ImageView imageView) {
        owner = activity;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        owner.loadingDialog.dismissLoading();
        ToastUtils.show(owner.getApplicationContext(), "网络请求失败！");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The dialog is dismissed before parsing, so it also closes when parsing fails.
        owner.loadingDialog.dismissLoading();

        try {
            // Throws JSONException or ErroeMessageException on a malformed or error response. The
            // slot fields then stay unchanged.
            String path = JsonUtils.parseDataString(responseInfo.result);
            // useSecondCard reflects the last select button pressed. If the other button is
            // pressed before this response arrives, the path goes into the other slot.
            if (owner.useSecondCard) {
                owner.personalPhotoPath = path;
                owner.ivDelete2.setVisibility(View.VISIBLE);
            } else {
                owner.identityCardPath = path;
                owner.ivDelete1.setVisibility(View.VISIBLE);
            }
            // Glide falls back to index_img_default if the image can't be loaded. centerCrop fills
            // the view.
            com.bumptech.glide.Glide.with(owner).load(url).error(R.drawable.index_img_default).centerCrop().into(imageView);
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e1.getMessage());
        } catch (ErroeMessageException e) {
            e.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        }
    }
}
