/*
 * Confirms the screen popup: it closes the popup, then reloads data through the presenter with
 * parameters from buildParams(0).
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.AppDataCache;

class ConfirmDismissListener implements android.view.View.OnClickListener {

	final SquareFragment host;

	ConfirmDismissListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View view) {

		host.screenPopup.dismiss();

		// When selectedGender is 1, the cached city id is set to 1 before the reload call is made.
		if (host.selectedGender == 1) {
			AppDataCache.setCityId(1);
		}
		host.presenter.loadData(host.buildParams(0), 0);

	}
}
