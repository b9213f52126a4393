/*
 * Global layout callback that stores the height image's measured pixel height in scrollPosition.
 * HeightScrollHandler also refreshes that value before it turns a scroll offset into a height.
 */
package com.pellemex.zuzuapp.main.activity;

import android.util.Log;
import android.view.ViewTreeObserver;

class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/*身高*/
	final MyHeight heightActivity;

	HeightLayoutListener(MyHeight heightactivity) {
		this.heightActivity = heightactivity;
	}

	@Override
	public void onGlobalLayout() {
		this.heightActivity.scrollPosition = this.heightActivity.heightImage.getHeight();
		Log.i("TAG", "高度是：" + this.heightActivity.scrollPosition);
	}
};
