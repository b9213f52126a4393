/*
 * Pages an array of image URLs for a ViewPager. Each page gets a new zoomable image view, loaded
 * with Glide, and that view serves as the page key.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellemex.zuzuapp.common.view.ZoomImageView;
import com.pellemex.zuzuapp.image.ImageLoader;

public class TouchImageAdapter extends PagerAdapter{

	private Context context;
	private String logTag = "TouchImageAdapter";
	private String[] urls;
	
	private ImageLoader imageLoader;
	
	public TouchImageAdapter(String[] urls,Context context){
		this.urls = urls;
		this.context = context;
		imageLoader = new ImageLoader(context);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) 
	{
		container.removeView((View)object);
	}

	@Override
	public int getCount() {
		return urls == null ? 0 : urls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ZoomImageView iv = new ZoomImageView(context);
		
		// The view is initialized before its scale type is set and before the image is loaded.
		iv.initialize();
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		Log.e(logTag,"url->"+ urls[position]);
		// The URL is logged and then loaded. The view is added to the container and returned, so
		// isViewFromObject can match it by identity.
		Glide.with(context).load(urls[position]).into(iv);
		
		container.addView(iv);
		return iv;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
