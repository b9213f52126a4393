/*
 * Closes the hosting screen when the back image is tapped, but only when the view's context is an
 * Activity.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.app.Activity;
import android.view.View;

class BackButtonListener implements View.OnClickListener {
	
	final MyVideoPlayView view;
	
	BackButtonListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onClick(View arg0) {
		if (this.view.context instanceof Activity) {
			((Activity) this.view.context).finish();
		}
	}
	
}
