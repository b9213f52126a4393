/*
 * Drives the first level of a label picker: each row shows an icon, a title and a preview of up to
 * three second-level names, and embeds a ListView backed by SecondLabelAdapter. Clicking a row
 * goes through FirstLabelToggleListener to toggleExpanded, which keeps at most one row open and
 * redraws the list. The last row instead uses FirstLabelSkillClickListener to open a separate
 * skill screen. The expanded array is sized once from the list passed in, so that list must not
 * change length afterwards.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.main.domain.FirstLabelBean;

import java.util.List;

public class FirstLabelAdapter extends BaseAdapter{
	Context context;
	List<FirstLabelBean> labels;
	/**
	 * 布尔数组用来保存每一项是否展开
	 */
	private boolean[] expanded;
	
	public FirstLabelAdapter(Context context, List<FirstLabelBean> labels){
		this.context = context;
		this.labels = labels;
		if(labels != null){
			expanded = new boolean[labels.size()];
		}
	}
	
	/**
	 * Reads the old state before clearing so that clicking an open row closes it; e.g.
	 * [false,true,false] toggled at 1 becomes all false, and toggled at 2 becomes
	 * [false,false,true].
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
		FirstLabelViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.n_main_item_lable_layout, null);
			holder = new FirstLabelViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.labelselect_item_img);
			holder.titleView = (TextView) convertView.findViewById(R.id.labelselect_item_text_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.labelselect_item_text_content);
			holder.subListView = (ListView) convertView.findViewById(R.id.labelselect_item_lv);
			holder.contentContainer = convertView.findViewById(R.id.labelselect_view_content);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.labelselect_img_arrow);
			convertView.setTag(holder);
		}else{
			holder = (FirstLabelViewHolder) convertView.getTag();
		}
		
		// Expansion state is reapplied on every bind because convertView may come from a row that
		// had a different state.
		if(expanded[position]){
			holder.subListView.setVisibility(View.VISIBLE);
			holder.arrowView.setImageResource(R.drawable.icon_arrow_down);
		}else{
			holder.subListView.setVisibility(View.GONE);
			holder.arrowView.setImageResource(R.drawable.icon_arrow_right);
		}
		
		holder.titleView.setText(labels.get(position).getSk());
		
		String str="";
		// Builds the preview by prepending each name, so the order is reversed and at most the
		// first three are used: seconds A, B, C, D give "C,B,A," and, after the trailing comma is
		// cut, "C,B,A等".
		if(labels.get(position).getSecond().size()<3){
			for(int i=0;i<labels.get(position).getSecond().size();i++){
				str=labels.get(position).getSecond().get(i).getSk()+","+str;
			}
		}else{
			for(int i=0;i<3;i++){
				str=labels.get(position).getSecond().get(i).getSk()+","+str;
			}
		}
		// The suffix is only added when at least one name was collected.
		if(str.trim().length()!=0){
			str=str.subSequence(0, str.length()-1)+"等";
			holder.contentView.setText(str);
		}
		
		
		
		com.bumptech.glide.Glide.with(context).load(labels.get(position).getIcon()).error(R.drawable.icon_tags_default).into(holder.iconView);
		// The final row is the custom-skill entry: it gets fixed prompt text and launches the
		// skill screen instead of getting a sub-list adapter and a toggle.
		if(position == labels.size() -1){
			holder.contentView.setText("填写属于你的独一无二的技能吧");
			holder.contentContainer.setOnClickListener(new FirstLabelSkillClickListener(this, position));
		}else{
			// 为子列表填充数据
			holder.subListView.setAdapter(new SecondLabelAdapter(labels.get(position).getSecond(),context));
			holder.contentContainer.setOnClickListener(new FirstLabelToggleListener(this, position));
		}
		return convertView;
	}

}
