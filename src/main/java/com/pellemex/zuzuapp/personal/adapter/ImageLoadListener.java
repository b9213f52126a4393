/*
 * Glide bitmap request listener that LocalImageAdapter attaches to each row it binds. A failed
 * load marks that position's image bean unselectable, and LocalImageClickListener later checks
 * that flag to refuse selection.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.graphics.Bitmap;

/**
 * onException flags the bean; both callbacks return false.
 */
class ImageLoadListener implements com.bumptech.glide.request.RequestListener<String, Bitmap>{
	
	/* 适配器 */
	final LocalImageAdapter adapter;
	
	/* item下标 */
	private final int position;
	
	/**
	 * 图片加载监听器构造方法
	 * @param adapter
	 * @param position
	 */
	ImageLoadListener(LocalImageAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onException(Exception exception, String model, com.bumptech.glide.request.target.Target<Bitmap> target,
			boolean first) {
		adapter.images.get(position).setUnSelectAble(true);
		// Returning false leaves Glide to run its normal failure handling, so the error drawable
		// is still shown.
		return false;
	}

	@Override
	public boolean onResourceReady(Bitmap bitmap, String model, com.bumptech.glide.request.target.Target<Bitmap> target,
			boolean fromCache, boolean first) {
		return false;
	}

}
