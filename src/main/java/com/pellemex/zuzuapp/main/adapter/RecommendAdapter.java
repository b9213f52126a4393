/*
 * Lists recommended users as picture-and-name rows. For each call, getView inflates
 * content_item_recommend, loads the head photo as a center-cropped bitmap through Glide and sets
 * the nickname.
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
import com.pellemex.zuzuapp.main.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private Context context;
	private List<RecommendBean> recommends;

	public RecommendAdapter(Context context, List<RecommendBean> recommends) {
		super();
		this.context = context;
		this.recommends = recommends;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView index the list directly, so they
		// expect it to be non-null.
		return recommends == null ? 0 : recommends.size();
	}

	@Override
	public Object getItem(int position) {
		return recommends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is always replaced by a fresh inflation. No state from a recycled row
		// carries over, and no holder is kept.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.content_item_recommend, null);
		ImageView picture = (ImageView) convertView
				.findViewById(R.id.recommend_item_picture);
		TextView name = (TextView) convertView
				.findViewById(R.id.recommend_item_name);
		Glide.with(context).load(recommends.get(position).getHeadPhotoUrl()).asBitmap().centerCrop().into(picture);
		name.setText(recommends.get(position).getNickname());
		return convertView;
	}
}
