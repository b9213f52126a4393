/*
 * Click handler that plays the profile video full screen. It passes the video URL and a cover
 * image URL to the player.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.common.videoplay.MyFullVideo;

class SkillVideoClickListener implements View.OnClickListener {
	final BuinessSkillActivity activity;

	SkillVideoClickListener(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onClick(View view) {
		// video is null until SkillInfoCallback has run, and a profile without a video URL also
		// does nothing.
		if (activity.video == null || TextUtils.isEmpty(activity.video.getVideo_url())) {
			return;
		}
		Intent videointent = new Intent(
				activity.getApplicationContext(),
				MyFullVideo.class);
		videointent.putExtra("videoUrl",
				activity.video.getVideo_url());
		videointent.putExtra("imgUrl",
				activity.video.getImg_url());
		activity.startActivity(videointent);
	}
}
