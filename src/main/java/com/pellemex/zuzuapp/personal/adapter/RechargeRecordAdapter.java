/*
 * Lists recharge records as rows of date, amount and status, reusing inflated rows through a
 * RechargeRecordViewHolder stored as the view tag. Every row shows the same fixed status text,
 * whatever the record holds.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.RechargeRecordBean;

import java.util.List;

/**
 * 充值记录Adapter
 */
public class RechargeRecordAdapter extends BaseAdapter{

	private Context context;
	private List<RechargeRecordBean> records;

	public RechargeRecordAdapter(List<RechargeRecordBean> records,Context context){
		this.context=context;
		this.records=records;
	}
	@Override
	public int getCount() {
		return records==null?0:records.size();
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
		RechargeRecordViewHolder holder;
		if(convertView==null){
			// Inflating with a null parent means the row root's XML layout params are not applied.
			convertView=LayoutInflater.from(context).inflate(R.layout.item_deposit_record_layout, null);
			holder=new RechargeRecordViewHolder(this);
			holder.dateView=(TextView) convertView.findViewById(R.id.tv_time);
			holder.amountView=(TextView) convertView.findViewById(R.id.tv_price);
			holder.stateView=(TextView) convertView.findViewById(R.id.tv_state);
			convertView.setTag(holder);
		}else{
			holder=(RechargeRecordViewHolder) convertView.getTag();
		}
		holder.dateView.setText(records.get(position).getDate());
		// Dividing by the float 100f forces decimal division, and string concatenation formats the
		// result, so an amount of 1250 shows as 12.5 and 100 shows as 1.0.
		holder.amountView.setText(records.get(position).getAmount() / 100f+"");
		holder.stateView.setText("交易成功");
		return convertView;
	}

}
