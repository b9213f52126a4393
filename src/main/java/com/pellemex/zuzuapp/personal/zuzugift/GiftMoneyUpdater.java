/*
 * Keeps the price text in step with count changes from the rate list. It reaches the activity
 * through the owning GifRateCallback, records the change in selectedNums and moneyMap, then
 * re-sums every stored entry.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;

import com.pellemex.zuzuapp.personal.adapter.GifChoseListener;
import com.pellemex.zuzuapp.personal.domain.GiftMoneyBean;

import java.math.BigDecimal;
import java.util.Map;

class GiftMoneyUpdater implements GifChoseListener {
	final GifRateCallback owner;

	GiftMoneyUpdater(final GifRateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onNumChanged(final int rate, final int num, final int position) {
		owner.activity.rateAdapter.notifyDataSetChanged();
		// Both maps are keyed by position, so a later change on the same row replaces that row's
		// entry instead of adding to the total.
		owner.activity.selectedNums.put(position, rate);
		owner.activity.moneyMap.put(position, new GiftMoneyBean(rate, num));
		float tmp = 0f;
		for (Map.Entry<Integer, GiftMoneyBean> entry : owner.activity.moneyMap
				.entrySet()) {
			Log.e("TAG", "num-->" + entry.getValue() + "rate-->"
					+ owner.activity.rateBean.getConfig().getCode() + "money-->"
					+ num);
			// Each entry adds num × money × config code / 100. For example, 2 × 50 with code 10
			// adds 10.0. The running total is rounded half-up to two decimals after every entry,
			// not once at the end.
			tmp = entry.getValue().getNum() * entry.getValue().getMoney()
					* owner.activity.rateBean.getConfig().getCode() / 100f
					+ tmp;
			BigDecimal b = new BigDecimal(tmp);
			tmp = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		}
		owner.activity.priceText.setText(tmp + "");

	}

}
