/*
 * On a buy tap, builds a confirmation message from the chosen package's coin count and price. The
 * dialog's ZuzuIconConfirmListener keeps the position, so confirming buys that package by id.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import com.pellemex.zuzuapp.personal.adapter.ZuzubiBuyListener;
import com.pellemex.zuzuapp.personal.domain.ZuzubiBean;

class ZuzuIconPurchaseListener implements ZuzubiBuyListener {
	final ZuzuIconActivty activity;

	ZuzuIconPurchaseListener(final ZuzuIconActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onBuyClick(final int position) {
		String words = "购买"
				+ activity.zuzubiList.get(position).getZzbCount()
				+ "个租租币，" + "需支付"
				+ activity.zuzubiList.get(position).getRmb()
				+ "元，是否立即购买？";
		activity.loadingDialog.showNormalDialog("温馨提示", words,
				new ZuzuIconConfirmListener(this, position), false);
	}
}
