/*
 * Click handler that opens the album screen for the profile being viewed, passing the activity's
 * userId as the "_id" extra.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

class SkillAlbumClickListener implements View.OnClickListener {
	final BuinessSkillActivity activity;

	SkillAlbumClickListener(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity,
				AlbumDynamic.class).putExtra(
				"_id", activity.userId));
	}
}
