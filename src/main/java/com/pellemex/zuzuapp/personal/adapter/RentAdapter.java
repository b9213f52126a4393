/*
 * Adapts a list of NRentBean to rows of item_rentorder_layout, the same layout MeetAdapter uses,
 * and a null list gives zero rows. getView inflates a row once, looks up its child views into a
 * RentViewHolder kept in the tag, and returns recycled rows with that holder. It writes no bean
 * values into the views.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.NRentBean;

import java.util.List;

public class RentAdapter extends BaseAdapter {
	private List<NRentBean> rents;
	private Context context;
	public RentAdapter(List<NRentBean> rents,Context context) {
		super();
		this.context=context;
		this.rents = rents;
	}

	@Override
	public int getCount() {
		return rents==null?0:rents.size();
	}

	@Override
	public Object getItem(int arg0) {
		return rents.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		// The holder covers only part of the layout: no status image, gender views or mark are
		// looked up here.
		RentViewHolder margeHolder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_rentorder_layout, null);
			margeHolder = new RentViewHolder(this);
			margeHolder.chatButton = (ImageView) view
					.findViewById(R.id.iv_chat);
			margeHolder.createTime = (TextView) view
					.findViewById(R.id.tv_create_time);
			margeHolder.headImage = (ImageView) view
					.findViewById(R.id.iv_buiness_head);
			margeHolder.nickname = (TextView) view
					.findViewById(R.id.tv_marks_nickname);
			margeHolder.age = (TextView) view
					.findViewById(R.id.order_item_text_age);
			margeHolder.order = (TextView) view.findViewById(R.id.tv_order);
			margeHolder.salary = (TextView) view.findViewById(R.id.tv_salry);
			margeHolder.orderTime = (TextView) view
					.findViewById(R.id.tv_order_time);
			view.setTag(margeHolder);
		} else {
			// A recycled row's holder comes back from the tag, so the child lookups above run once
			// per inflated row.
			margeHolder = (RentViewHolder) view.getTag();
		}
		return view;
	}


}
