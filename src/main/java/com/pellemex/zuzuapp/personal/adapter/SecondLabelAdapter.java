/*
 * Backs the ListView nested in each first-level row: every row shows a second-level name and a
 * grid of its third-level labels through NLabelAdapter. Tapping the name runs
 * SecondLabelClickListener, which toggles that row's grid under the same one-open-at-a-time rule
 * as the first level. FirstLabelAdapter builds a new SecondLabelAdapter each time it binds a row,
 * so the expansion state here starts all closed whenever the outer list redraws.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.view.MyGridView;
import com.pellemex.zuzuapp.main.domain.SecondLabelBean;

import java.util.List;

/**
 * 三级列表Adapter
 */
public class SecondLabelAdapter extends BaseAdapter{

	/* 三级列表数据 */
	private List<SecondLabelBean> labels;

	/* 上下文对象 */
	private Context context;
	
	/**
	 * 布尔数组用来保存每一项是否展开
	 */
	private boolean[] expanded;
	
	/**
	 * 三级列表Adapter构造方法
	 * @param labels
	 * @param context
	 */
	public SecondLabelAdapter(List<SecondLabelBean> labels,Context context) {
		this.labels=labels;
		this.context=context;
		if(labels != null){
			expanded = new boolean[labels.size()];
		}
	}
	
	/**
	 * Keeps the old state before clearing, so tapping an open row closes it and tapping another
	 * row moves the open grid there.
	 */
	final void toggleExpanded(int position) {
		boolean b = expanded[position];
		//布尔数组全部设为false
		for (int i = 0; i < expanded.length; i++) {
		    expanded[i] = false;
		}
		expanded[position] = !b;
		notifyDataSetChanged();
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
		SecondLabelViewHolder holder;
		if(convertView==null){
			holder = new SecondLabelViewHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.layout_item_label_three_level, null);
			holder.nameView=(TextView) convertView.findViewById(R.id.tv_skill);
			holder.gridView=(MyGridView) convertView.findViewById(R.id.labelselect_item_gv);
			convertView.setTag(holder);
		}else{
			holder=(SecondLabelViewHolder) convertView.getTag();
		}
		
		if(expanded[position]){
			holder.gridView.setVisibility(View.VISIBLE);
		}else{
			holder.gridView.setVisibility(View.GONE);
		}
		
		holder.nameView.setText(labels.get(position).getSk());
		holder.nameView.setOnClickListener(new SecondLabelClickListener(this, position));
		// The grid adapter is rebuilt on each bind so that a recycled row shows the third-level
		// labels of its current position.
		NLabelAdapter adapter=new NLabelAdapter(context,labels.get(position).getThird());
		holder.gridView.setAdapter(adapter);
		return convertView;
	}

}
