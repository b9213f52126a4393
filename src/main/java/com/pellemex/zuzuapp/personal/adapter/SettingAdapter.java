/*
 * Lists setting rows, each showing a title and a content string from a SettingItemBean.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.SettingItemBean;

import java.util.List;

public class SettingAdapter extends BaseAdapter{

	private Context context;
	private List<SettingItemBean> items;
	
	public SettingAdapter(List<SettingItemBean> items,Context context){
		this.context=context;
		this.items=items;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView and getItem are never called on it.
		return items==null?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh row and ignores convertView, so no view holder is kept and
		// nothing can carry over between positions.
		convertView=LayoutInflater.from(context).inflate(R.layout.personal_item_setting, null);
		TextView titleView=(TextView) convertView.findViewById(R.id.setting_item_text_title);
		TextView contentView=(TextView) convertView.findViewById(R.id.setting_item_text_content);
		titleView.setText(items.get(position).getTitle());
		contentView.setText(items.get(position).getContent());
		return convertView;
	}

}
