/*
 * Click handler that opens an album screen from the detail activity: the logged-in user's own
 * photo album, or the AlbumDynamic screen when the profile belongs to someone else.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.activity.PhotoIbumAcitivity;

class AlbumClickListener implements View.OnClickListener {
	 final BuinessVerfiDetailActivity activity;

	   AlbumClickListener(BuinessVerfiDetailActivity activity) {
	      this.activity = activity;
	   }

	   @Override
	   public void onClick(View v) {
	    // The own-album screen needs no extra; otherwise the viewed user's id from infoBean goes
	    // along as "_id", so infoBean must be loaded before this runs.
	    if(this.activity.userId == GlobalApplication.getInstance().getLoginUser().get_id()) {
	       this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PhotoIbumAcitivity.class));
	    } else {
	       this.activity.startActivity((new Intent(this.activity, AlbumDynamic.class)).putExtra("_id", Integer.valueOf(this.activity.infoBean.getUser().get_id())));
	    }

	   }
	}
