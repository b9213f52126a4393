/*
 * Converts the height ruler's scroll offset into a height value once scrolling has settled. It
 * polls the scroll view through delayed messages and writes the rounded result to the height text.
 */
package com.pellemex.zuzuapp.main.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.math.BigDecimal;

class HeightScrollHandler extends Handler {
	final MyHeight heightActivity;
	
	HeightScrollHandler(MyHeight activity) {
		this.heightActivity = activity;
	}

	/**
	 * Offset seen at the previous poll. Because it starts at 0, a first message arriving while the
	 * view is already at offset 0 counts as settled at once.
	 */
	int lastScrollY = 0;
	@Override
	public void handleMessage(Message msg) {
		View scrollView = (View) msg.obj;

		// the message is re-sent until the scroll position stops changing
		if (msg.what == -641) {
			if (lastScrollY == scrollView.getScrollY()) {
				int scrollY = this.heightActivity.heightScrollView.getScrollY();

				if (scrollY <= 0) {
					scrollY = 0;
				}

				Log.e("TAG", "滚动的距离：" + scrollY);
				this.heightActivity.scrollPosition = this.heightActivity.heightImage.getHeight();
				float distance = this.heightActivity.scrollPosition / 230F;
				Log.e("TAG", "每个刻度有多少像素：" + distance);
				Log.e("TAG", "有多少个条目：" + (scrollY / distance));
				// The image height is split into 230 ticks, so distance is pixels per tick and the
				// result works out to 225 minus the tick count. For example, a 2300 px image gives
				// 10 px per tick, and scrollY 500 then gives 225 − 50 = 175.0.
				float height = (2250.0F - scrollY / distance * 10.0F) / 10.0F;
				Log.e("TAG", "输出的身高：" + height);
				BigDecimal bigDecimal = new BigDecimal(height);
				// Rounded half up to one decimal place before display.
				this.heightActivity.heightText.setText(String.valueOf(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()));
			} else {
				// Not settled yet: check again after the next frame against this offset.
				this.heightActivity.handler.sendMessageDelayed(this.heightActivity.handler.obtainMessage(-641, scrollView), 20);
				lastScrollY = scrollView.getScrollY();
			}
		}
	}
};
