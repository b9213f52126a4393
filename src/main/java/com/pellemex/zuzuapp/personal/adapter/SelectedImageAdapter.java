/*
 * RecyclerView adapter for the strip of images already chosen. RecyclerView's create and bind
 * callbacks delegate to createItemViewHolder and bindItemViewHolder, which inflate the row and
 * load its image. Clicks are wired by SelectedImageViewHolder, which reads itemClickListener at
 * click time, so the listener can be set after holders exist.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.LocalImageBean;

import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter{

    /** 上下文对象 */
    private Context context;
    
    /** 已选中的图片列表 */
    private List<LocalImageBean> images;
    
    /** 监听器 */
    OnItemClickListener itemClickListener;
    
    public SelectedImageAdapter(Context context, List<LocalImageBean> images) {
    	this.context = context;
    	this.images = images;
    }
    
    /**
     * Inflates against the parent without attaching, so the row gets RecyclerView layout params
     * while RecyclerView itself adds the view.
     */
    public SelectedImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// 获取布局
    	View itemView = LayoutInflater.from(context).inflate(R.layout.personal_item_selectedimage, parent,false);
    	// 实例化ViewHolder
    	SelectedImageViewHolder holder = new SelectedImageViewHolder(this,itemView);
    	// 获取控件
    	holder.image = (ImageView)itemView.findViewById(R.id.selectedimage_item_image);
    	return holder;
	}
    
    /**
     * 设置监听器
     * @param listener
     */
	public void setItemClickListener(OnItemClickListener listener){
		this.itemClickListener=listener;
	}
	
	/**
	 * 加载图片
	 * @param holder
	 * @param position
	 */
	public void bindItemViewHolder(SelectedImageViewHolder holder, int position) {
		// Falls back to the full image path when the thumbnail path is null or empty, as
		// LocalImageAdapter does.
		String path = images.get(position).getThumbnailPath();
		if(TextUtils.isEmpty(path)){
			path = images.get(position).getPath();
		}
		com.bumptech.glide.Glide.with(context).load(path).asBitmap().error(R.drawable.index_img_default).into(holder.image);
	}
	
	@Override
	public int getItemCount() {
		return images == null?0:images.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only returns SelectedImageViewHolder
		// instances.
		bindItemViewHolder((SelectedImageViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}
	
}
