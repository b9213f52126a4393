/*
 * Drives automatic banner paging for the square fragment: each message 0 advances the banner pager
 * by one page and queues the next step ten seconds later.
 */
package com.pellemex.zuzuapp.main.publish;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler{

	final  SquareFragment host;

	BannerHandler(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what){
		case 0:
			// Paging continues only while the pager is off page 0. Once it reaches page 0, no new
			// message is queued, so the cycle stops until the touch listener queues one again.
			if(host.bannerPager.getCurrentItem()!=0){
				host.bannerPager.setCurrentItem(host.bannerPager.getCurrentItem()+1);
				host.bannerHandler.sendEmptyMessageDelayed(0, 10*1000);
			}
			break;
		}
	}
}
