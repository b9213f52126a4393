/*
 * Opens the detail screen for a tapped care row and passes the row's id as the "id" extra and its
 * person chat id as the "chatId" extra.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

class MyCareItemClickListener implements AdapterView.OnItemClickListener {
final MyCareAvtivity activity;

MyCareItemClickListener(MyCareAvtivity avtivity) {
	activity=avtivity;
}

@Override
public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	Intent intent = new Intent(activity, BuinessVerfiDetailActivity.class);
	// The tapped position indexes the activity's items directly, so the adapter must list them in
	// the same order.
	intent.putExtra("id", activity.items.get(arg2).get_id());
	intent.putExtra("chatId", activity.items.get(arg2).getPersonChatId());
	activity.startActivity(intent);
}
}
