/*
 * Maps a tapped grid position in ShareDialog to one ShareHelper call, then closes the dialog. The
 * positions must match the order in which the ShareDialog constructor adds its items.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;
import android.widget.AdapterView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.ShareHelper;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareDialog dialog;

	ShareItemClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A fresh ShareHelper is built for every tap and stored on the dialog.
		dialog.shareHelper = new ShareHelper(dialog.context);
		switch(position){
		case 0:
			dialog.shareHelper.shareToQQ();
			break;
		case 1:
			dialog.shareHelper.shareToQzone();
			break;
		case 2:
			// Positions 2 and 3 share the same page, title, description and icon and differ only
			// in the first argument, 0 or 1.
			dialog.shareHelper.shareWebpageToWeixin(0, "http://www.sample-site.example/", "租租，技能交友平台！租我快约！", "租租，出租时间发布技能轻松赚钱。知识问答技能交友同城快约。兼职全职技能创业！", R.drawable.icon_logo_version3);
			break;
		case 3:
			dialog.shareHelper.shareWebpageToWeixin(1, "http://www.sample-site.example/", "租租，技能交友平台！租我快约！", "租租，出租时间发布技能轻松赚钱。知识问答技能交友同城快约。兼职全职技能创业！", R.drawable.icon_logo_version3);
			break;
		case 4:
			dialog.shareHelper.shareToWeibo();
			break;
		case 5:
			dialog.shareHelper.copyLink();
			break;
		}
		// A position outside 0 to 5 runs no share action but still closes the dialog.
		dialog.dismiss();
	}
}
