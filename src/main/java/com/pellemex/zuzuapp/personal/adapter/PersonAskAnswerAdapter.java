/*
 * Lists asks as answer rows, reusing each row's AnswerViewHolder through the view tag and setting
 * its position before bind. The holder and its click listeners read asks, context, listener and
 * circleTransform straight from these package-private fields.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.content.domain.MyAskBean;

import java.util.List;

public class PersonAskAnswerAdapter extends BaseAdapter {

	List<MyAskBean> asks;
	Context context;
	/**
	 * Null until setListener is called; AnswerVoiceClickListener skips the callback until then.
	 */
	OnAnswerClickListener listener;
	CircleCropTransformation circleTransform;

	public PersonAskAnswerAdapter(Context context, List<MyAskBean> asks) {
		this.asks = asks;
		this.context = context;
		circleTransform = new CircleCropTransformation(context);
	}

	public void setListener(OnAnswerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {

		// A null list shows no rows.
		return asks == null ? 0 : asks.size();
	}

	@Override
	public Object getItem(int position) {
		return asks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AnswerViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_ask, null);
			holder = new AnswerViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AnswerViewHolder) convertView.getTag();
		}
		// Must come before bind, because bind looks asks up by this position and the listeners
		// read it on each tap.
		holder.setPosition(position);
		holder.bind(asks.get(position));

		return convertView;
	}


}
