/*
 * Fills the grid of third-level labels shown inside a second-level row. Each cell is a LableView
 * that shows the label's name and carries its sid. Tapping a cell goes to NLabelClickListener,
 * which returns the choice to the hosting Activity.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.view.LableView;
import com.pellemex.zuzuapp.main.domain.NLabelBean;

import java.util.List;

public class NLabelAdapter extends BaseAdapter{

	Context context;
	List<NLabelBean> labels;
	
	public NLabelAdapter(Context context, List<NLabelBean> labels){
		this.context = context;
		this.labels = labels;
	}
	
	@Override
	public int getCount() {
		return labels==null?0:labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NLabelViewHolder holder;
		if(convertView == null){
			holder = new NLabelViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.main_item_label, null);
			holder.labelView = (LableView) convertView.findViewById(R.id.label_item_text);
			convertView.setTag(holder);
		}else{
			holder = (NLabelViewHolder) convertView.getTag();
		}
		holder.labelView.setText(labels.get(position).getSk());
		// The sid is copied onto the view on every bind, because otherwise a recycled cell would
		// keep the previous label's id.
		holder.labelView.sid=labels.get(position).getSid();
		holder.labelView.setOnClickListener(new NLabelClickListener(this, position));
		return convertView;
	}

}
