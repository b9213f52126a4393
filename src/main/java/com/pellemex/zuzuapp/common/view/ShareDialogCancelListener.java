/*
 * Closes the share dialog when its cancel text is tapped, with no other effect.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class ShareDialogCancelListener implements View.OnClickListener {
	final ShareDialog dialog;

	ShareDialogCancelListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
