/*
 * Loads the profile response into MyPersonlPrwInfo. It parses an InfoPrwBean, shows its lease
 * records and user info, then rebuilds imgList, the data behind imgAdapter. imgList has a fixed
 * layout that PhotoOptionClickListener relies on: index 0 is the head photo, index 1 the video
 * cover, and index 2 onward the album images. Empty placeholders keep every slot present.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.adapter.SkillAdapter;
import com.pellemex.zuzuapp.personal.domain.InfoPrwBean;
import com.pellemex.zuzuapp.personal.domain.MUserBean;
import com.pellemex.zuzuapp.personal.domain.UserImage;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import java.util.List;

import org.json.JSONException;

class PersonalInfoRequestCallback extends RequestCallBack<String> {

	PersonalInfoRequestCallback(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingDialog.dismissLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(activity.tag, "getPersonalInfo-->" + responseInfo.result);
		activity.loadingDialog.dismissLoading();
		try {
			activity.infoBean = com.pellemex.zuzuapp.common.utils.JsonUtils.parseDataBean(responseInfo.result,InfoPrwBean.class);
			// The skill list gets a fresh SkillAdapter on every successful load.
			activity.skillList.setAdapter(new SkillAdapter(activity.infoBean.getLease(), activity, 1, true));

			activity.showUserInfo(activity.infoBean);
			MUserBean user = activity.infoBean.getUser();
			// Rebuilt from scratch so repeated loads do not stack extra slots.
			activity.imgList.clear();
			// Slot 0 is always filled, with an empty URL when there is no user or head photo, so
			// later indices stay fixed.
			if(user!=null&& !TextUtils.isEmpty(user.getHeadPhotoUrl()))activity.imgList.add(new UserInfoImgBean(user.getHeadPhotoUrl()));
			else activity.imgList.add(new UserInfoImgBean(""));

			// A non-zero type from the server overwrites the cached login user's type. A type of 0
			// leaves it untouched.
			if(user!=null&&user.getType()!=0){
				GlobalApplication.getInstance().getLoginUser().setType(user.getType());
			}

			// 添加视频图片
			activity.video = activity.infoBean.getVideo();
			// Slot 1 holds the video cover or an empty placeholder. activity.video is kept for the
			// play and delete handlers.
			if(activity.video!=null&& !TextUtils.isEmpty(activity.video.getImg_url()))activity.imgList.add(new UserInfoImgBean(activity.video.getImg_url()));
			else activity.imgList.add(new UserInfoImgBean(""));

			// 添加相册图片
			List<UserImage> userImage = activity.infoBean.getUserImage();
			// Each album image carries its id. With no images, one empty entry fills slot 2. For
			// example, 3 album images give imgList 5 entries.
			if (userImage != null && userImage.size() > 0) {
				for (UserImage iamgeItem : userImage) activity.imgList.add(new UserInfoImgBean(iamgeItem.getImage(), iamgeItem.getId()));
			} else activity.imgList.add(new UserInfoImgBean(""));

			activity.imgAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			// Errors only produce a toast, since the loading dialog was already dismissed above.
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}

	}
}
