/*
 * Shows a grid of text tabs that can each be switched on or off on their own. Selection lives in a
 * boolean array parallel to items. A click goes through TabClickListener to click(), which flips
 * the flag and triggers a redraw. getView then paints selected tabs with the highlighted
 * background and white text, and the others with the plain background and black text.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class TabGridAdapter extends BaseAdapter {

	private Context context;
	private boolean[] selected;
	private String[] items;
	TabSelectListener listener;

	public TabGridAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		// Sized from items, so items must be non-null here and every index used in getView has a
		// matching flag.
		selected = new boolean[items.length];
	}

	final void click(int position) {
		selected[position] = !selected[position];
		// Without this redraw the toggled tab would keep its old colors until the grid refreshes
		// for some other reason.
		notifyDataSetChanged();
	}

	public void setListener(TabSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items != null ? items.length : 0;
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
		TabHolder tabHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_gv_tabel, null);
			tabHolder = new TabHolder();
			tabHolder.label = (TextView) convertView.findViewById(R.id.main_gv_tabel);
			convertView.setTag(tabHolder);
		} else {
			tabHolder = (TabHolder) convertView.getTag();
		}
		tabHolder.label.setText(items[position]);
		// A new listener on each bind keeps the position current when a label is recycled for
		// another tab.
		tabHolder.label.setOnClickListener(new TabClickListener(this, position));
		if (selected[position] == true) {
			tabHolder.label.setBackgroundResource(R.drawable.main_gv_bg_true);
			tabHolder.label.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			tabHolder.label.setBackgroundResource(R.drawable.main_gv_bg);
			tabHolder.label.setTextColor(context.getResources().getColor(R.color.black));
		}
		return convertView;
	}

}
