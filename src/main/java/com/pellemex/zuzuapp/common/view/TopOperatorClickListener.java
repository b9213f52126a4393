package com.pellemex.zuzuapp.common.view;

import android.view.View;

class TopOperatorClickListener implements View.OnClickListener {
	final TopView topView;

	TopOperatorClickListener(TopView topView) {
		this.topView = topView;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when no operator listener is set.
		if (topView.listener != null)
			topView.listener.onCancel();
	}
}
