/*
 * Shows rent records as rows of avatar, skill, price, note and time. getView inflates
 * item_record_layout only for a fresh row and stores the looked-up views in a RecordViewHolder
 * tag. It then refills every field on each call, so recycled rows show only the current record.
 * Avatars load through Glide with a transformation built once in the constructor.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.main.domain.NRentRecordBean;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
	private Context context;
	private List<NRentRecordBean> records;
	/**
	 * Built once and shared by every avatar load in this list.
	 */
	private CircleCropTransformation options;

	

	public RecordAdapter(Context context, List<NRentRecordBean> records) {
		super();
		this.context = context;
		this.records = records;
		options =  new CircleCropTransformation(this.context);
	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		// A fresh row gets a holder with its five views looked up. A recycled row takes its holder
		// back from the tag and skips the lookups.
		if (convertView == null) {
			holder = new RecordViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_record_layout, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.skillName = (TextView) convertView.findViewById(R.id.tv_skill_name);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.unit = (TextView) convertView.findViewById(R.id.tv_unit);
			holder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		// The avatar is transformed, then center-cropped; a failed load shows mine_logo_big.
		Glide.with(context).load(records.get(position).getImg()).transform(options).error(R.drawable.mine_logo_big).centerCrop().into(holder.avatar);
		holder.skillName.setText(records.get(position).getSkill());
		// Double division keeps the fraction. For example, a price of 1250 shows as "12.5"
		// followed by the price type.
		holder.unit.setText(String.valueOf(records.get(position).getPrice()/100.0)+records.get(position).getPriceType());
		
		// A null ask shows only the fixed prefix, not the text "null".
		holder.tips.setText("备注:"+(records.get(position).getAsk() != null ? records.get(position).getAsk() : ""));
		
		holder.time.setText(DateUtils.formatChatTime(Long.valueOf(records.get(position).getCreateTime())));
		Log.e("TAG", records.get(position).get_id()+"<--");
		return convertView;
	}

}
