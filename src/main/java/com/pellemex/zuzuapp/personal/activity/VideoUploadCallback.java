/*
 * Handles the reply to a video upload. Both outcomes log the reply under the activity's tag and
 * hide loading. When errorCode is 0, it builds a new VideoBean from the data object's video_url,
 * video_name and img_url, stores it on the activity, and calls createVideoDialog. Any other code
 * toasts the reply's errormsg.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.domain.VideoBean;

import org.json.JSONException;
import org.json.JSONObject;

class VideoUploadCallback extends RequestCallBack<String> {
final MyPersonlPrwInfo activity;

VideoUploadCallback(MyPersonlPrwInfo myPersonlPrwInfo) {
	activity=myPersonlPrwInfo;
}

@Override
public void onFailure(HttpException arg0, String arg1) {
	Log.e(activity.tag, "vedioUpload-->" + arg1);
	activity.hideLoading();
	ToastUtils.show(activity.getApplicationContext(), "视频上传失败");
}

@Override
public void onSuccess(ResponseInfo<String> arg0) {
	Log.e(activity.tag, "vedioUpload-->" + arg0.result);
	activity.hideLoading();
	try {
		JSONObject object = new JSONObject(arg0.result);
		// Only an errorCode of exactly 0 counts as success. For example, 1 shows the server's
		// errormsg and leaves the existing video untouched.
		if (object.getInt("errorCode") == 0) {
			ToastUtils.show(activity.getApplicationContext(), "视频上传成功");
			JSONObject jsonObject = object.getJSONObject("data");
			activity.video = new VideoBean();
			activity.video.setVideo_url(jsonObject.getString("video_url"));
			activity.video.setVideo_name(jsonObject.getString("video_name"));
			activity.video.setImg_url(jsonObject.getString("img_url"));
			// If a second image entry exists, it takes the cover image URL so the grid shows it.
			// With only one entry, just the VideoBean changes.
			if (activity.imgList.size() > 1) {
				activity.imgList.get(1).setImgUrl(
						jsonObject.getString("img_url"));
				activity.imgAdapter.notifyDataSetChanged();
			}
			activity.createVideoDialog();
		} else {
			ToastUtils.show(activity.getApplicationContext(),
					object.getString("errormsg"));
		}
	} catch (JSONException e) {
		// A malformed reply or any missing key throws into this branch.
		ToastUtils.show(activity.getApplicationContext(), "");
		e.printStackTrace();
	}
}
}
