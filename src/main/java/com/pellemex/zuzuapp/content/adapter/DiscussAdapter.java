/*
 * Binds discussion entries to rows that show a nickname, a message and a circular head photo, and
 * opens a detail screen when a row is tapped. getView reuses rows through a DiscussViewHolder kept
 * in the view tag. Each time a row is bound it gets a new DiscussItemClickListener carrying that
 * row's position, and the listener reads discussList and context directly from this adapter.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.content.domain.DiscussListBean;

import java.util.List;

public class DiscussAdapter extends BaseAdapter{

	List<DiscussListBean> discussList;
	Context context;
	/**
	 * Built once in the constructor and shared by every head image load.
	 */
	private CircleCropTransformation transform;
	/**
	 * When true, each message is shown after a fixed label prefix.
	 */
	private boolean showPrefix;
	public DiscussAdapter(List<DiscussListBean> discussList,Context context,boolean showPrefix) {
		this.showPrefix = showPrefix;
		this.discussList = discussList;
		this.context = context;
		transform  = new CircleCropTransformation(this.context);
	}
	@Override
	public int getCount() {
		// A null list counts as empty.
		return discussList==null?0:discussList.size();
	}

	@Override
	public Object getItem(int position) {
		return discussList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiscussViewHolder holder;
		if(convertView==null){
			holder = new DiscussViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_dicuss_layout, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.detailView = (TextView) convertView.findViewById(R.id.tv_detail);
			holder.headView = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		}else{
			holder = (DiscussViewHolder) convertView.getTag();
		}
		if(showPrefix){
			holder.detailView.setText("表示:" + discussList.get(position).getMsg());
		}else{
			holder.detailView.setText(discussList.get(position).getMsg());
		}
		holder.nameView.setText(discussList.get(position).getNickname());
		com.bumptech.glide.Glide.with(context).load(discussList.get(position).getHeadPhotoUrl())
		.error(R.drawable.mine_logo_big ).transform(transform).into(holder.headView);
		// A new listener is attached on every bind, so a recycled row opens its current entry and
		// not the one it was first inflated for.
		holder.layout.setOnClickListener(new DiscussItemClickListener(this, position));
		return convertView;
	}
}
