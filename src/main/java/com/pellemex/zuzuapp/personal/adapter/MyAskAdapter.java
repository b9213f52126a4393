/*
 * Adapts a list of MyAskBean to rows of item_layout_ask. getView reuses the AskViewHolder stored
 * in a recycled row's tag, and the holder reads this adapter's context, transformation, list and
 * listener through package access.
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

public class MyAskAdapter extends BaseAdapter {
	private String tag = "MyAnswerAdapter";
	List<MyAskBean> asks;

	Context context;
	/**
	 * May stay null; the click listeners check it before calling and otherwise ignore the click.
	 */
	AskActionListener listener;

	CircleCropTransformation helper;

	public MyAskAdapter(Context context, List<MyAskBean> asks) {
		super();
		this.asks = asks;
		this.context = context;
		helper = new CircleCropTransformation(context);
	}

	public void setListener(AskActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return asks == null ? 0 : asks.size();
	}

	@Override
	public Object getItem(int arg0) {
		return asks.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		AskViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_layout_ask, null);
			holder = new AskViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (AskViewHolder) view.getTag();
		}
		// The position is set before bind because bind and the click listeners both read it.
		holder.setPosition(position);
		holder.bind(asks.get(position));
		return view;
	}
}
