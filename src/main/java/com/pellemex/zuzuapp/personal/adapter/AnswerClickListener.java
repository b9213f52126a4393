/*
 * Forwards a click on an ask row's answer button to the adapter's AskActionListener. It reads
 * holder.position at click time, so a recycled holder reports its current row.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {
	final AskViewHolder holder;
	public AnswerClickListener(AskViewHolder holder) {
		super();
		this.holder = holder;
	}
	@Override
	public void onClick(View arg0) {
		if (holder.adapter.listener != null) {
			holder.adapter.listener.onAnswerClick(holder.position);
		}
	}
}
