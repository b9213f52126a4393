/*
 * Caches a recharge row's date, amount and status text views for reuse.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.TextView;

class RechargeRecordViewHolder {
	
	TextView dateView,amountView,stateView;
	final RechargeRecordAdapter adapter;
	
	RechargeRecordViewHolder(RechargeRecordAdapter adap){
		adapter=adap;
	}
	
}
