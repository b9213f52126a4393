/*
 * Shows a list of photo URLs in a RecyclerView, loading each one with Glide and falling back to a
 * default image on failure. onCreateViewHolder and onBindViewHolder hand off to typed helpers that
 * create and fill a PhotoViewHolder. Each holder takes the click listener when it is created, so
 * setOnPhotoClickListener must be called before the first holders are built.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weiyao.zuzuapp.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter   {

	
	private List<String> photos;
	private Context context;
	private OnPhotoClickListener listener;
	public PhotoAdapter(List<String> photos,Context context) {
		this.photos =  photos;
		this.context = context;
	}
	public PhotoViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the item view to its parent itself.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_layout, parent,false);  
		PhotoViewHolder holder = new PhotoViewHolder(this, itemView, listener);  
		holder.photoView = (ImageView) itemView.findViewById(R.id.iv_rent_select_image);
		holder.cancelView = (ImageView) itemView.findViewById(R.id.iv_cancle);
        return holder;  
	}
	public void setOnPhotoClickListener(OnPhotoClickListener listener){
		this.listener = listener;
	}
	
	public void bindPhotoHolder(PhotoViewHolder holder, int position) {
		com.bumptech.glide.Glide.with(context).load(photos.get(position))
		.error(R.drawable.index_img_default).into(holder.photoView);
	}
	
	@Override
	public int getItemCount() {
		// The photo list must not be null.
		return photos.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPhotoHolder( (PhotoViewHolder)holder,position);
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createPhotoHolder(parent, viewType);
	}


}
