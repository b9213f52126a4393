package com.pellemex.zuzuapp.personal.adapter;

import android.graphics.Bitmap;

/**
 * The overload taking an Exception flags the bean; both overloads return false.
 */
class ImageLoadListener implements com.bumptech.glide.g.e<String, Bitmap>{
	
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
	public boolean a(Exception exception, String model, com.bumptech.glide.g.b.k<Bitmap> target,
			boolean first) {
		// LocalImageClickListener then rejects this image with a toast.
		adapter.images.get(position).setUnSelectAble(true);
		return false;
	}

	@Override
	public boolean a(Bitmap bitmap, String model, com.bumptech.glide.g.b.k<Bitmap> target,
			boolean fromCache, boolean first) {
		return false;
	}

}
