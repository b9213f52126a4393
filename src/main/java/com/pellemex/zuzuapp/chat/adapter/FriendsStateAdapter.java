/*
 * Binds FriendsStateBean posts into rows showing the poster, relative time, text, read and praise
 * counts, gender, age, area and an optional photo grid. Rows are recycled through a
 * FriendsStateViewHolder kept as the view's tag. Each bind attaches new click listeners that carry
 * the current position. Head icon and name open the poster's details. The praise icon and photos
 * go through the FriendsStateListener given to setListener, and photos also open a viewer.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.FriendsStateBean;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.view.MyGridView;
import com.pellemex.zuzuapp.common.view.RoundedCornersTransform;
import com.pellemex.zuzuapp.content.adapter.DynamicPhotoAdapter;

import java.util.Date;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class FriendsStateAdapter extends BaseAdapter {

	/**
	 * Shared with the click listener classes, which read the entry at their stored position when
	 * clicked.
	 */
	List<FriendsStateBean> data;

	/**
	 * May be null; praise taps then do nothing, while photo taps still open the viewer.
	 */
	FriendsStateListener listener;

	Context context;

	private com.bumptech.glide.RequestManager glideManager;

	private RoundedCornersTransform cornerTransform;

	public FriendsStateAdapter(Context context, List<FriendsStateBean> data) {
		this.context = context;
		this.data = data;
		this.glideManager = com.bumptech.glide.Glide.with(context);
		cornerTransform = new RoundedCornersTransform(context, 8);
	}

	public void setListener(FriendsStateListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendsStateViewHolder viewholder = null;
		// Views are looked up only when a row is first inflated. A recycled row reuses the holder
		// in its tag, and the values written below overwrite those of the item it showed before.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_friends_state_item, null);
			viewholder = new FriendsStateViewHolder(this);
			viewholder.timeView = (TextView) convertView
					.findViewById(R.id.item_time_tv);
			viewholder.userIcon = (ImageView) convertView
					.findViewById(R.id.item_user_icon);
			viewholder.pressedHeadIcon = (ImageView) convertView
					.findViewById(R.id.iv_userhead_pressed);
			viewholder.contentView = (TextView) convertView
					.findViewById(R.id.item_shuoshuo_tv);
			viewholder.imageGrid = (MyGridView) convertView
					.findViewById(R.id.gridview);
			viewholder.nameView = (TextView) convertView
					.findViewById(R.id.item_user_name);
			viewholder.pressedNameView = (TextView) convertView
					.findViewById(R.id.tv_user_name_pressed);
			viewholder.ageView = (TextView) convertView.findViewById(R.id.age);
			viewholder.genderIcon = (ImageView) convertView
					.findViewById(R.id.preview_img_gender);
			viewholder.areaView = (TextView) convertView
					.findViewById(R.id.area);
			viewholder.sexLayout = (LinearLayout) convertView
					.findViewById(R.id.rl_sex);
			viewholder.readCountView = (TextView) convertView
					.findViewById(R.id.item_guanzhu_num);
			viewholder.zanIcon = (ImageView) convertView
					.findViewById(R.id.item_zan_icon);
			viewholder.zanCountView = (TextView) convertView
					.findViewById(R.id.item_zan_num);
			convertView.setTag(viewholder);
		} else {
			viewholder = (FriendsStateViewHolder) convertView.getTag();
		}
		// getCreateTime is taken as epoch milliseconds for the Date.
		viewholder.timeView.setText(DateUtils.formatRelativeTime(new Date(data
				.get(position).getCreateTime())));// 使用formatRelativeTime方法显示状态发布时间
		glideManager.load(data.get(position).getHeadPhotoUrl())
				.error(R.drawable.icon_logo_version3)
				.transform(cornerTransform)
				.into(viewholder.userIcon);
		// Listeners are recreated on each bind because a recycled view would otherwise still carry
		// the position of the item it showed before.
		viewholder.pressedHeadIcon.setOnClickListener(new DetailClickListener(
				this, position));
		viewholder.nameView.setText(data.get(position).getNickname());
		viewholder.pressedNameView.setText(data.get(position).getNickname());
		viewholder.pressedNameView.setOnClickListener(new ProfileClickListener(
				this, position));
		// Concatenating with "" passes setText a String rather than a number.
		viewholder.readCountView
				.setText(data.get(position).getReadCount() + "");
		viewholder.contentView.setText(data.get(position).getDyname());
		viewholder.zanCountView
				.setText(data.get(position).getPraiseCount() + "");
		// Gender 1 selects the girl icon and background; every other value gets the boy set.
		if (data.get(position).getGender() == 1) {
			viewholder.genderIcon
					.setBackgroundResource(R.drawable.girl_white);
			viewholder.sexLayout
					.setBackgroundResource(R.drawable.personal_preview_girl);
		} else {
			viewholder.genderIcon.setBackgroundResource(R.drawable.boy_white);
			viewholder.sexLayout
					.setBackgroundResource(R.drawable.personal_preview_boy);
		}
		viewholder.ageView.setText(data.get(position).getAge() + "");
		viewholder.areaView.setText(AppDataCache.getCityName(data.get(position)
				.getArea()));
		// Ispraise 0 shows the normal praise icon and 1 shows the pressed one; other values set
		// neither.
		if (data.get(position).getIspraise() == 0) {
			viewholder.zanIcon.setImageResource(R.drawable.zan_normal);
		} else if (data.get(position).getIspraise() == 1) {
			viewholder.zanIcon.setImageResource(R.drawable.zan_pressed);
		}
		viewholder.zanIcon.setOnClickListener(new PraiseClickListener(this,
				position));
		// Images is a comma-separated URL list. Null or empty hides the grid; otherwise each piece
		// becomes one cell, so "a.jpg,b.jpg" gives two.
		if (TextUtils.isEmpty(data.get(position).getImages())) {
			viewholder.imageGrid.setVisibility(View.GONE);
		} else {
			viewholder.imageGrid.setVisibility(View.VISIBLE);
			DynamicPhotoAdapter dynamicPhotoAdapter = new DynamicPhotoAdapter(
					context, data.get(position).getImages().split(","));
			viewholder.imageGrid.setAdapter(dynamicPhotoAdapter);
			viewholder.imageGrid.setOnItemClickListener(new PhotoClickListener(
					this, position));
		}
		return convertView;
	}

}
