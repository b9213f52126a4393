/*
 * Lists skill categories as picture-and-name rows. getView inflates content_item_classify only for
 * a fresh row and keeps its two views in a ClassifyViewHolder tag. It reloads the image and the
 * name on every call.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.main.domain.HomepageSkillBean;

import java.util.List;

public class SkillClassifyAdapter extends BaseAdapter {
	private int selectedPosition = -1;
	private Context context;
	private List<HomepageSkillBean> skills;

	public SkillClassifyAdapter(Context context, List<HomepageSkillBean> skills) {
		super();
		this.context = context;
		this.skills = skills;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView index the list directly.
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
		ClassifyViewHolder holder;
		// Only a fresh row is inflated. Its holder's fields are filled here, because the
		// ClassifyViewHolder constructor stores only the adapter.
		if (convertView == null) {
			holder = new ClassifyViewHolder(this);
			convertView = LayoutInflater
					.from(context).inflate(R.layout.content_item_classify, null);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.classify_item_picture);
			holder.name = (TextView) convertView
					.findViewById(R.id.classify_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ClassifyViewHolder) convertView.getTag();
		}
		// Both the image and the name are set on each call, so a recycled row keeps nothing from
		// its previous category. A failed load shows index_img_default.
		Glide.with(context).load(skills.get(position).getImage()).error(R.drawable.index_img_default).into(holder.picture);
		holder.name.setText(skills.get(position).getName());
		return convertView;
	}

}
