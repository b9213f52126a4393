/*
 * Handles the reply to a head photo upload from the personal fragment. Both outcomes close the
 * loading dialog first. On success, the parsed data string is stored as the login user's head
 * photo and image value and then loaded into headImage through Glide. On failure, a toast tells
 * the user.
 */
package com.pellemex.zuzuapp.main.publish;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class UploadPhotoCallback extends RequestCallBack<String> {
	final  PersonalFragment fragment;

	UploadPhotoCallback(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// Closes the loading dialog before showing the upload-failure toast, so the dialog does
		// not stay on screen after a failed upload.
		fragment.loadingDialog.dismissLoading();
		ToastUtils.show(fragment.getActivity(), "上传失败");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// Progress is passed to the base class unchanged; no progress is shown.
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		// Dismissing before parsing ensures the dialog closes even when parsing throws below.
		fragment.loadingDialog.dismissLoading();
		try {
			// JsonUtils extracts the data field as the new photo value; a parse failure or server
			// error jumps to the matching catch.
			String data= JsonUtils.parseDataString(arg0.result);
			GlobalApplication.getInstance().getLoginUser().setHeadPhotoUrl(data);
			// The same string is stored as both the head photo URL and the personal images value.
			GlobalApplication.getInstance().getLoginUser().setPersonalimages(data);
			// Loads the image through the fragment's circle transform into headImage, falling back
			// to mine_logo_big if loading fails.
			com.bumptech.glide.Glide.with(fragment.getActivity())
					.load(GlobalApplication.getInstance().getLoginUser()
							.getHeadPhotoUrl()+"@!p8080")
					.transform(fragment.circleTransform).error(R.drawable.mine_logo_big)
					.into(fragment.headImage);
		} catch (JSONException e) {
			// Malformed JSON leaves the login user unchanged and shows a data-processing toast.
			ToastUtils.show(fragment.getActivity(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			// A server-reported error shows its own message to the user.
			ToastUtils.show(fragment.getActivity(), e.getMessage());
			e.printStackTrace();
		}
	}
	
}
