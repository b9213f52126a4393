/*
 * Binds BuinessBean reviews to list rows showing a nickname, a rounded avatar, a time, a star
 * rating, an optional comment, a response-time line, a skill line and a strip of photo thumbnails.
 * Recycled rows keep a BusinessViewHolder in the view tag, so getView re-sets every field on each
 * call. The constructor's mode picks which response-time getter fills the service line.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.DensityUtils;
import com.pellemex.zuzuapp.common.view.RoundedCornersTransform;
import com.pellemex.zuzuapp.content.domain.BuinessBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BusinessAdapter extends BaseAdapter{
	
	private List<BuinessBean> businesses;
	private Context context;
	/**
	 * One rounded-corner transform, reused for the avatar and every thumbnail in every row.
	 */
	private RoundedCornersTransform transformation;
	/**
	 * A 45 dp square size, shared by every thumbnail view.
	 */
	private LinearLayout.LayoutParams photoParams;
	
	/**
	 * 0 selects getTimelyName for the service line; any other value selects getTimely.
	 */
	private int mode;
	
	public BusinessAdapter(List<BuinessBean> buiness,Context context,int mode){
		this.businesses = buiness;
		this.context = context;
		transformation = new RoundedCornersTransform(this.context);
		photoParams = new LinearLayout.LayoutParams(
				DensityUtils.dip2px(this.context, 45.0F), DensityUtils.dip2px(this.context, 45.0F));
		
		this.mode = mode;
	}
	
	@Override
	public int getCount() {
		return businesses == null ? 0 : businesses.size();
	}

	@Override
	public Object getItem(int position) {
		return  businesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessViewHolder holder = null;
		
		if(null == convertView){
			holder = new BusinessViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_buiness_dic_layout, null);
			
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
			holder.headImage = (ImageView)convertView.findViewById(R.id.iv_head);
			holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
			holder.photosLayout = (LinearLayout)convertView.findViewById(R.id.ll_photos);
			holder.ratingBar = (RatingBar)convertView.findViewById(R.id.rb_stars);
			holder.commentText = (TextView)convertView.findViewById(R.id.tv_dicuzz);
			holder.serviceText = (TextView)convertView.findViewById(R.id.tv_service);
			holder.skillText = (TextView)convertView.findViewById(R.id.tv_skill);
			convertView.setTag(holder);
			
		}else{
			holder = (BusinessViewHolder)convertView.getTag();
		}
		
		holder.nameText.setText(businesses.get(position).getNickname());
		
		Glide.with(context).load(businesses.get(position).getHeadPhotoUrl())
				.error(R.drawable.index_img_default)
				.transform(transformation).into(holder.headImage);
		
		// The pattern gives a two-digit month and day followed by 24-hour time, with no year,
		// taken from createTime in epoch milliseconds.
		holder.timeText.setText(new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(businesses.get(position).getCreateTime())));
		
		holder.ratingBar.setRating(businesses.get(position).getScore());
		
		// Null or whitespace-only messages hide the comment view. Visibility is set in both
		// branches because a recycled row may carry the other state.
		if(businesses.get(position).getMsg() == null || 
				businesses.get(position).getMsg().trim().length() == 0){
			holder.commentText.setVisibility(View.GONE);
		}else{
			holder.commentText.setVisibility(View.VISIBLE);
			holder.commentText.setText(businesses.get(position).getMsg());
		}
		
		// Mode 0 reads getTimelyName, otherwise getTimely. A null or empty value leaves a single
		// space after the label.
		if(mode == 0){
			holder.serviceText.setText("服务响应及时性:"+(TextUtils.isEmpty(businesses.get(position).getTimelyName()) ? " " : businesses.get(position).getTimelyName()));
		}else{
			holder.serviceText.setText("服务响应及时性:"+(TextUtils.isEmpty(businesses.get(position).getTimely()) ? " " : businesses.get(position).getTimely()));
			
		}
		
		// Unlike the service line, an empty skill leaves nothing after the label.
		holder.skillText.setText("技能："+ (TextUtils.isEmpty(businesses.get(position).getSkill()) ? "" : businesses.get(position).getSkill()));
		
		// Clearing first keeps a previous row's thumbnails out of a recycled view.
		holder.photosLayout.removeAllViews();
		
		// The image field is a comma-separated URL list. For two URLs the strip gets four
		// children, because each thumbnail is followed by a spacer.
		if( null != businesses.get(position).getCommentImg()){
			holder.photosLayout.setVisibility(View.VISIBLE);
			String[] photos = businesses.get(position).getCommentImg().split(",");
			for ( int i = 0 ; i < photos.length ; i++) {
				ImageView iv = new ImageView(context);
				iv.setLayoutParams(photoParams);
			
				View marginView = new View(context);
				
				Glide.with(context).load(photos[i])
					.error(R.drawable.index_img_default)
					.transform(transformation).into(iv);
				
				// The spacer size is 30 by 30 raw pixels, unlike the dp-based thumbnails.
				marginView.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
				
				holder.photosLayout.addView(iv);
				holder.photosLayout.addView(marginView);
				
			}
		}else{
			holder.photosLayout.setVisibility(View.GONE);
		}
		
		
		
		return convertView;
	}
	
	

}
