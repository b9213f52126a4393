/*
 * Keeps one Context and hands every display request to Glide, with no options added beyond the url
 * and the target view.
 */
package com.pellemex.zuzuapp.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载：loads an image url into a view with Glide.
 */
public class ImageLoader {

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void displayImage(String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}
}
