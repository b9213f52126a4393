/*
 * Backs a grid of local images for a multi-select picker, capped at maxSelection (9 unless set).
 * Each bound row loads the thumbnail, or the full path when there is no thumbnail, through Glide
 * with an ImageLoadListener, and shows a mask for selected beans. Each row also gets a
 * LocalImageClickListener, which updates selectedCount and notifies the OnImageSelectListener. The
 * count is only changed by clicks, so setSelectedCount must supply the number of images already
 * selected.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.LocalImageBean;

import java.util.List;

public class LocalImageAdapter extends BaseAdapter{

    /** 上下文*/
    Context context;
    
    /** 图片列表 */
    List<LocalImageBean> images;
    
    /** 已经选择的数量 */
    int selectedCount;
    
    /** 允许选择的最大数量 */
    int maxSelection=9;
    
    /** 监听器 */
    OnImageSelectListener selectionListener;
    
    /**
     * 构造方法
     * @param images
     * @param context
     */
    public LocalImageAdapter(List<LocalImageBean> images,Context context) {
    	this.context = context;
		this.images = images;
	}
    
    /**
     * 设置已经选择的数量
     * @param count
     */
    public void setSelectedCount(int count){
    	selectedCount = count;
    }
    
    /**
     * 设置选择监听器
     * @param listener
     */
    public void setSelectionListener(OnImageSelectListener listener){
    	this.selectionListener = listener;
    }
    
    /**
     * 设置最大选择数量
     * @param max
     */
    public void setMaxSelection(int max){
    	this.maxSelection = max;
    }
    
	@Override
	public int getCount() {
		return images == null ?0:images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocalImageViewHolder holder;
		if(convertView == null){
			holder = new LocalImageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_item_selectimage, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.selectimage_item_img_local);
			holder.selectMask = convertView.findViewById(R.id.selectimage_item_view_select);
			convertView.setTag(holder);
		}else{
			holder = (LocalImageViewHolder) convertView.getTag();
		}
		
		String path = images.get(position).getThumbnailPath();
		if(TextUtils.isEmpty(path)){
			path = images.get(position).getPath();
		}
		// A new listener is created on each bind so the failure flag lands on the current
		// position, since recycled views are rebound to other positions.
		com.bumptech.glide.Glide.with(context).load(path).asBitmap()
		  .listener(new ImageLoadListener(this, position))
		  .error(R.drawable.index_img_default).centerCrop().into(holder.imageView);
		
		// The mask is set from the bean's select flag on each bind, overriding any visibility the
		// click listener left on a recycled view.
		if(images.get(position).isSelect()){
			holder.selectMask.setVisibility(View.VISIBLE);
		}else{
			holder.selectMask.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new LocalImageClickListener(this, position));
		return convertView;
	}
	
	/**
	 * Disabling every item stops the AdapterView's own item-click handling, which leaves clicks to
	 * the listener set on each row view.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

}
