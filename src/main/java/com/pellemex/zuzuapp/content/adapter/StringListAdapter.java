/*
 * Shows an array of strings as a simple list with one title text per row.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

/**
 * 通用的列表
 */
public class StringListAdapter extends BaseAdapter{
	
	private String[] items;
	private Context context;

	public StringListAdapter(Context context,String[] items){
		this.context = context;
		this.items = items;
		
	}
	
	@Override
	public int getCount() {
		// A null array yields zero rows.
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
		
		// Every call inflates a new row instead of reusing convertView, then sets the string at
		// that position as the title.
		convertView = LayoutInflater.from(context).inflate(R.layout.common_item_list, null);
		
		TextView title = (TextView)convertView.findViewById(R.id.commonlist_item_title);
		title.setText(items[position]);
		return convertView;
	}

}
