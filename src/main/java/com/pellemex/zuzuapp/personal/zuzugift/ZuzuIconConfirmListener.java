package com.pellemex.zuzuapp.personal.zuzugift;

import com.pellemex.zuzuapp.common.view.DialogCallback;
import com.pellemex.zuzuapp.personal.domain.ZuzubiBean;

class ZuzuIconConfirmListener implements DialogCallback {
	final ZuzuIconPurchaseListener purchaseListener;
	private final int position;

	ZuzuIconConfirmListener(final ZuzuIconPurchaseListener purchaseListener, final int position) {
		this.purchaseListener = purchaseListener;
		this.position = position;
	}

	@Override
	public void onConfirm(Object info) {
		// The list must still hold this position when confirm is pressed; only the item's id
		// reaches buyZuzubi.
		purchaseListener.activity.buyZuzubi(purchaseListener.activity.zuzubiList.get(position)
				.getId());
	}

	@Override
	public void cancel() {

	}
}
