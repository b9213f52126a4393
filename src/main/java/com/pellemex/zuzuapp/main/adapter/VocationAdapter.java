/*
 * Lists the given strings, one text row each, and inflates item_vocation_layout anew for every
 * getView call.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class VocationAdapter extends BaseAdapter {
	private Context context;
	private String[] items;

	public VocationAdapter(Context context, String[] items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null array counts as zero rows. getItem and getView index the array directly, so each
		// position must stay below its length.
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is discarded and replaced on each call, so no state from one row carries
		// into another.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_vocation_layout, null);
		TextView tv = (TextView) convertView.findViewById(R.id.personal_adapter_tv);
		tv.setText(items[position]);
		return convertView;
	}

}
