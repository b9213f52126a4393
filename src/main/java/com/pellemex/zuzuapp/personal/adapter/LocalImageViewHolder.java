/*
 * Caches a local image row's picture and selection mask views, so getView looks them up once per
 * inflated row.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;
import android.widget.ImageView;

class LocalImageViewHolder{
	
	/* 图片 */
	ImageView imageView;
	
	/* 选中状态蒙板 */
	View selectMask;
	
	/* 图片适配器 */
	final LocalImageAdapter adapter;
	
	/**
	 * LocalImageAdapter适配器辅助构造器
	 * @param adapter
	 */
	LocalImageViewHolder(LocalImageAdapter adapter){
		this.adapter = adapter;
	}
	
}
