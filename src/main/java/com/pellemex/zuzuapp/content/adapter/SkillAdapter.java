/*
 * Binds BuinessSkillIngBean entries to rows with a skill name, a price and unit, a positive-rating
 * percentage, a circular-cropped image and an order button. Rows are recycled through a
 * SkillViewHolder in the view tag. The order button appears only when editable is true and mode is
 * not 1. Tapping it opens NPersonalMsgActivity with the entry's id.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.content.activity.NPersonalMsgActivity;
import com.pellemex.zuzuapp.content.domain.BuinessSkillIngBean;

import java.util.List;

public class SkillAdapter extends BaseAdapter{
	
	
	List<BuinessSkillIngBean> skills;
	Context context;
	
	private int mode;
	/**
	 * When false, the order button stays hidden in every mode.
	 */
	private boolean editable;
	
	private CircleCropTransformation transformation;
	
	public SkillAdapter(List<BuinessSkillIngBean> skill, Context context, int mode, boolean editable){
		transformation = new CircleCropTransformation(context);
		this.skills = skill;
		this.context = context;
		this.mode = mode;
		this.editable = editable;
	}
	
	@Override
	public int getCount() 
	{
		return skills == null ? 0 : skills.size();
	}

	@Override
	public Object getItem(int position) {
		return skills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SkillViewHolder holder = null;
		
		if(null == convertView){
			holder = new SkillViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_skilling_list_layout, null);
			holder.skillName = (TextView)convertView.findViewById(R.id.tv_skill_name);
			holder.headImage = (ImageView)convertView.findViewById(R.id.iv_skill_head);
			holder.noText = (TextView)convertView.findViewById(R.id.tv_no);
			holder.percentText = (TextView)convertView.findViewById(R.id.tv_good_percent);
			holder.orderButton = (Button)convertView.findViewById(R.id.btn_skill_order);
			holder.arrowImage = (ImageView)convertView.findViewById(R.id.iv_arraw);
			convertView.setTag(holder);
		}else{
			holder = (SkillViewHolder)convertView.getTag();
		}
		
		holder.skillName.setText(skills.get(position).getSkill());
		// The price is divided by 100 as a double, so 1500 shows as ￥15.0. An empty unit falls
		// back to 元/单.
		holder.noText.setText("￥"+ skills.get(position).getPrice().doubleValue()/100+" "+
						(TextUtils.isEmpty(skills.get(position).getUnit()) ? "元/单" : skills.get(position).getUnit()));
		// The rate is appended as it is, followed by a percent sign.
		holder.percentText.setText("好评率： "+skills.get(position).getRate()+"%");
		
		Glide.with(context).load(skills.get(position).getImage())
		.error(R.drawable.index_img_default)
		.transform(transformation).into(holder.headImage);
 
		// Mode 1 shows the arrow image in place of the order button.
		if( mode == 1){
			holder.orderButton.setVisibility(View.GONE);
			holder.arrowImage.setVisibility(View.VISIBLE);
		}
		
		// This check sets the button's final visibility and overrides the mode 1 branch above.
		if(editable && mode != 1){
			holder.orderButton.setVisibility(View.VISIBLE);
		}else{
			holder.orderButton.setVisibility(View.GONE);
		}
		
		// The listener is set even when the button is hidden, and it captures the current row
		// position.
		holder.orderButton.setOnClickListener(	new SkillClickListener(position));
		
		return convertView;
	}
	
private class SkillClickListener implements View.OnClickListener{
		
		private final int position;
		
		SkillClickListener(int position){
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			
			// The extra key id carries the entry's get_id value.
			context.startActivity( new Intent(context, NPersonalMsgActivity.class)
										.putExtra("id", skills.get(position).get_id()));
			
			
		}
		
	}
	
	

}
