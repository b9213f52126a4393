/*
 * Opens the rent page's image-source dialog unless photoPaths already holds 8 entries, in which
 * case a toast states the 8-photo limit.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class PhotoCountClickListener implements View.OnClickListener {
	final RentFragment page;

	PhotoCountClickListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onClick(View arg0) {
		if (page.photoPaths.size() == 8)
			ToastUtils.show(page.getActivity(), "最多只能上传8张形象图");
		else
			page.dialog.show();
	}
}
