/*
 * Shows report reasons as a single-choice list with checkbox images. Tapping a row's container
 * runs ReportClickListener, which calls click to update the checked array and redraw the list.
 * Callers read the result with getCheckedPosition. The checked array is sized from reasons in the
 * constructor, so reasons must not be null.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

/**
 * 举报Adapter
 */
public class ReportAdapter extends BaseAdapter{

	/* 上下文对象 */
	private Context context;
	
	/* 原因列表 */
	private String[] reasons;
	
	/* 选择状态 */
	private boolean[] checked;
	
	public ReportAdapter(Context context,String[] reasons) {
		this.context=context;
		this.reasons=reasons;
		checked=new boolean[reasons.length];
	}
	
	/**
	 * Flips the tapped entry and clears all others, so at most one is checked; e.g.
	 * [false,true,false] clicked at 1 becomes all false, and clicked at 2 becomes
	 * [false,false,true].
	 */
	final void click(int position){
		for(int i=0;i<checked.length;i++){
			if(i == position){
				checked[i] = !checked[i];
			}else{
				checked[i] = false;
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 获取当前选中的内容项下标
	 * @return
	 */
	public int getCheckedPosition(){
		for(int i=0;i<checked.length;i++){
			if(checked[i]){
				return i;
			}
		}
		// -1 means nothing is checked, which is also the case after the checked row is tapped
		// again.
		return -1;
	}
	
	@Override
	public int getCount() {
		return reasons==null?0:reasons.length;
	}

	@Override
	public Object getItem(int position) {
		return reasons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportViewHolder holder;
		if(convertView==null){
			convertView=View.inflate(context, R.layout.report_listview_layout, null);
			holder=new ReportViewHolder();
			holder.checkView=(ImageView) convertView.findViewById(R.id.report_image);
			holder.contentView=(TextView) convertView.findViewById(R.id.report_content);
			holder.container=(RelativeLayout) convertView.findViewById(R.id.rl_report_content);
			convertView.setTag(holder);
		}else{
			holder=(ReportViewHolder) convertView.getTag();
		}
		holder.contentView.setText(reasons[position]);
		if(checked[position]){
			holder.checkView.setImageResource(R.drawable.checkbox_check);
		}else{
			holder.checkView.setImageResource(R.drawable.checkbox_uncheck);
		}
		holder.container.setOnClickListener(new ReportClickListener(this, position));
		return convertView;
	}

}
