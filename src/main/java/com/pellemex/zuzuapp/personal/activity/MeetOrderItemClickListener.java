/*
 * Opens the detail screen for an order clicked in NMyMeetOrder, choosing the screen by the
 * activity's current order type.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.content.paycenter.DetailYueOrder;
import com.pellemex.zuzuapp.content.paycenter.DetailZuOrder;

class MeetOrderItemClickListener implements AdapterView.OnItemClickListener {

	MeetOrderItemClickListener(NMyMeetOrder act){
		this.activity=act;
	}

	NMyMeetOrder activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Only orderType 2 opens DetailYueOrder. Every other value, including unknown ones, falls
		// back to DetailZuOrder.
		if(activity.orderType == 2) intent.setClass(activity, DetailYueOrder.class);
		else intent.setClass(activity, DetailZuOrder.class);
		// Appending "" turns the numeric order id into a String extra.
		intent.putExtra("orderId", activity.orderList.get(position).getOrderid() + "");
		activity.startActivityForResult(intent, 0);
	}
}
