/*
 * Turns the profile reply for the detail screen into its state: infoBean, the skill list, the
 * bound fields and the image strip. A network failure or bad reply dismisses loading and shows a
 * toast, leaving earlier state as it was. On success imageList is rebuilt from scratch and
 * imageAdapter is notified last, so the strip shows one reply's images.
 */
package com.pellemex.zuzuapp.content.activity;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.adapter.SkillAdapter;
import com.pellemex.zuzuapp.personal.domain.InfoPrwBean;
import com.pellemex.zuzuapp.personal.domain.MUserBean;
import com.pellemex.zuzuapp.personal.domain.UserImage;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

class PersonalInfoCallBack extends RequestCallBack<String> {
	final BuinessVerfiDetailActivity activity;

	PersonalInfoCallBack(BuinessVerfiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		this.activity.loadingDialog.dismissLoading();
		ToastUtils.show(this.activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(this.activity.tag, "getPersonalInfo-->" + responseInfo.result);
		this.activity.loadingDialog.dismissLoading();

		try {
			this.activity.infoBean = JsonUtils.parseDataBean(
					responseInfo.result, InfoPrwBean.class);
			// The last SkillAdapter argument is true when the profile belongs to someone other
			// than the logged-in user; ids are compared as strings, so the login id gets + "".
			this.activity.listSkill
					.setAdapter(new SkillAdapter(this.activity.infoBean.getLease(),
							this.activity, -1,
							this.activity.infoBean.getUser().get_id()
									.equals(GlobalApplication.getInstance()
											.getLoginUser().get_id() + "") ? false
									: true));
			this.activity.bindInfo(this.activity.infoBean);
			MUserBean user = this.activity.infoBean.getUser();
			// The list has fixed leading slots: index 0 is the head photo and index 1 the video
			// cover, each an empty-URL item when missing, then user images. Example: no head
			// photo, a video with a cover and two images give four items: empty, cover, image one,
			// image two.
			this.activity.imageList.clear();
			if (user != null && !TextUtils.isEmpty(user.getHeadPhotoUrl())) {
				this.activity.imageList.add(new UserInfoImgBean(user
						.getHeadPhotoUrl()));
			} else {
				this.activity.imageList.add(new UserInfoImgBean(""));
			}

			this.activity.video = this.activity.infoBean.getVideo();
			if (this.activity.video != null
					&& !TextUtils.isEmpty(this.activity.video.getImg_url())) {
				this.activity.imageList.add(new UserInfoImgBean(
						this.activity.video.getImg_url()));
			} else {
				this.activity.imageList.add(new UserInfoImgBean(""));
			}

			// The raw List is cast per element to UserImage, and each item keeps its image id
			// along with its URL.
			List list = this.activity.infoBean.getUserImage();
			if (list != null && list.size() > 0) {
				Iterator image = list.iterator();

				while (image.hasNext()) {
					UserImage userImage = (UserImage) image.next();
					this.activity.imageList.add(new UserInfoImgBean(userImage
							.getImage(), userImage.getId()));
				}
			}

			this.activity.imageAdapter.notifyDataSetChanged();
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			ToastUtils.show(this.activity.getApplicationContext(), "json数据处理异常");
		} catch (ErroeMessageException messageException) {
			messageException.printStackTrace();
			ToastUtils.show(this.activity.getApplicationContext(),
					messageException.getMessage());
		}

	}
}
