/*
 * Handles the server's reply to an avatar upload started from PictureNickName, and closes the
 * activity's loading overlay in both outcomes. On success the reply's data object supplies a new
 * head photo URL. That URL is stored on the application's login user and then loaded through Glide
 * into the activity's head image, using the activity's circle transform.
 */
package com.pellemex.zuzuapp.main.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends RequestCallBack<String> {
	final PictureNickName activity;

	AvatarUploadCallback(PictureNickName activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		this.activity.hideLoading();
		ToastUtils.show(this.activity, "上传失败");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		  super.onLoading(total, current, isUploading);
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> result) {
		this.activity.hideLoading();
		LogUtils.e("success-->" + result.result);
		try {
			JSONObject json = JsonUtils.parseDataObject(result.result);
			// If the headPhotoUrl key is missing, a JSONException is thrown before the setter
			// runs, so the stored user keeps its old URL and the image is not reloaded.
			GlobalApplication.getInstance().getLoginUser().setHeadPhotoUrl(json.getString("headPhotoUrl"));
			ToastUtils.show(this.activity, "上传成功");
			// The URL is read back from the login user rather than from the JSON, with a fixed
			// suffix appended. If the load fails, the mine_logo_big drawable is shown instead.
			com.bumptech.glide.Glide.with(this.activity).load(GlobalApplication.getInstance().getLoginUser().getHeadPhotoUrl() + "@!p8080")
			.transform(this.activity.circleTransform)
			.error(R.drawable.mine_logo_big).into(this.activity.headImage);
		} catch (JSONException e) {
			ToastUtils.show(this.activity, "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			// Errors reported by JsonUtils arrive as ErroeMessageException, and their message is
			// shown to the user unchanged.
			ToastUtils.show(this.activity, e.getMessage());
			e.printStackTrace();
		}
	}
}
