/*
 * Adapter that lists the labels held by BuinessVerfiActivity as checkboxes, each showing its label
 * text and stored flag. Each row gets a LabelCheckListener bound to its position, which writes
 * changes back to the same label list.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.weiyao.zuzuapp.R;

class LabelAdapter extends BaseAdapter {

	final BuinessVerfiActivity activity;
	
	 LabelAdapter(BuinessVerfiActivity activity) {
		 this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.labels.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on each call and convertView is not reused, so each row's state
		// is read fresh from the label list.
		View view = activity.getLayoutInflater().inflate(R.layout.item_cb_label, null);
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb_label);
		cb.setText(activity.labels.get(position).getLabel());
		cb.setChecked(activity.labels.get(position).isFlag());
		cb.setOnCheckedChangeListener(new LabelCheckListener(this, position));
		return view;
	}

}
