/*
 * Supplies thumbnail cells for a row's photo grid from an array of URLs, loading each one with
 * Glide at a fixed square size.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;

public class DynamicPhotoAdapter extends BaseAdapter{
	
	private String[] urls;
	private Context context;
	private int sizeDp = 65;
	private int sizePx; 
	private int thumbSize; 
	
	public DynamicPhotoAdapter(Context context, String[] urls){
		this.urls = urls;
		this.context = context;
		
		// Density comes from the system display metrics, not from the passed context. At density
		// 2.0 the 65 dp size becomes 130 px, and both override dimensions use it.
		float density = Resources.getSystem().getDisplayMetrics().density;
		sizePx = (int) (sizeDp * density);
		thumbSize = sizePx;
		
	}
	
	@Override
	public int getCount() {
		return urls == null ? 0 : urls.length;
	}

	@Override
	public Object getItem(int position) {
		return urls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh cell is inflated on every call, ignoring convertView. A fixed suffix is appended
		// to each URL before loading.
		convertView = LayoutInflater.from(context).inflate(R.layout.content_item_albumphoto, null);
		ImageView photo = (ImageView)convertView.findViewById(R.id.albumphoto_img);
		Glide.with(context).load(urls[position]+"@!p8080")
			.error(R.drawable.index_img_default).placeholder(R.drawable.index_img_default).override(thumbSize, sizePx).into(photo);
		return convertView;
	}

}
