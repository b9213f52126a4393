/*
 * Shows impression tags with their counts, and each tag's background cycles through five drawables
 * by position. getView inflates a new view on every call instead of reusing convertView, and a
 * null list counts as empty.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.content.domain.ImpressBean;

import java.util.List;

public class ImpressAdapter extends BaseAdapter{

	private List<ImpressBean> impresses;
	private Context context;

	public ImpressAdapter(List<ImpressBean> impresses,Context context) {
		this.impresses = impresses;
		this.context = context;
	}
	@Override
	public int getCount() {
		return impresses==null?0:impresses.size();
	}

	@Override
	public Object getItem(int position) {
		return impresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_impress_layout, null);
		TextView textView = (TextView) view.findViewById(R.id.tv_impress);
		// cycle through five background colours
		switch (position%5) {
		case 0:
			textView.setBackgroundResource(R.drawable.btn_impress_zise);
			break;
		case 1:
			textView.setBackgroundResource(R.drawable.btn_impress_huangse);
			break;
		case 2:
			textView.setBackgroundResource(R.drawable.btn_impress_chengse);
			break;
		case 3:
			textView.setBackgroundResource(R.drawable.btn_impress_blue);
			break;
		case 4:
			textView.setBackgroundResource(R.drawable.btn_impress_lvse);
			break;
		default:
			break;
		}
		// The text is the tag followed by a space and its count.
		textView.setText(impresses.get(position).getTag()+" "+impresses.get(position).getCnt());
		return view;
	}

}
