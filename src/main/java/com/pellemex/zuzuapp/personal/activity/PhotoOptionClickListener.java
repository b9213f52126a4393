/*
 * Handles taps on the profile image grid, whose slots follow imgList's layout: 0 is the head
 * photo, 1 the video, and 2 onward the album images. A text tap opens the matching upload dialog,
 * which the activity creates on first use. An image tap shows the head photo, plays or sets the
 * video, or opens the album viewer. Long clicks do nothing.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.videoplay.MyFullVideo;
import com.pellemex.zuzuapp.personal.adapter.UserInfoImgListener;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import java.util.ArrayList;
import java.util.List;

class PhotoOptionClickListener implements UserInfoImgListener {

	PhotoOptionClickListener(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onTextClick(int index) {
		if(index==0){
			// Each dialog is created only while null and reused on later taps.
			if(activity.headDialog==null) activity.createHeadDialog();
			activity.headDialog.show();
		}else if(index==1){
			if(activity.videoDialog==null) activity.createVideoDialog();
			activity.videoDialog.show();
		}else if(index==2){
			// Subtracting the two fixed slots counts album entries, and 8 or more blocks another
			// upload. For example, size 10 gives 8 and shows the limit toast, while size 3 gives 1
			// and opens the dialog.
			if(activity.imgList.size()-2>=8){
				ToastUtils.show(activity.getApplicationContext(), "最多上传8张个人形象图");
			}else{
				if (activity.picDialog == null) activity.createPicDialog();
				activity.picDialog.show();
			}
		}
	}

	@Override
	public void onImageClick(int index) {
		if(index==0){
			// An empty head URL, the placeholder case, does nothing.
			if(!TextUtils.isEmpty(activity.imgList.get(0).getImgUrl())) activity.loadingDialog.showBigImage(activity.imgList.get(0).getImgUrl());
		}else if(index==1){
			// With no video yet, the video slot opens the same choice dialog as the text tap
			// instead of the player.
			if(activity.video==null||TextUtils.isEmpty(activity.video.getVideo_url())){
				if(activity.videoDialog==null) activity.createVideoDialog();
				activity.videoDialog.show();
			}else{
				Intent intent = new Intent(activity.getApplicationContext(), MyFullVideo.class);
				intent.putExtra("videoUrl", activity.video.getVideo_url());
				intent.putExtra("imgUrl", activity.video.getImg_url());
				activity.startActivity(intent);
			}
		}else{
			// Checking slot 2's URL skips the empty placeholder, so the viewer opens only when
			// album images exist.
			if(activity.imgList.size()>2&& !TextUtils.isEmpty(activity.imgList.get(2).getImgUrl())){
				List<UserInfoImgBean> imgs=new ArrayList<UserInfoImgBean>();
				for(int i=2;i<activity.imgList.size();i++)imgs.add(activity.imgList.get(i));

				Intent intent=new Intent(activity, UserInfoImgDetail.class);
				intent.putExtra("imgList", activity.gson.toJson(imgs));
				// Grid index minus the two fixed slots is the position within the album list. For
				// example, index 4 opens the third image.
				intent.putExtra("currNum", index-2);
				intent.putExtra("type", 0);
				// Request code 9 separates the viewer's return from codes 1, 2 and 10 used on the
				// same activity.
				activity.startActivityForResult(intent, 9);
			}
		}
	}

	@Override
	public void onItemLongClick(int index) {
	}
}
