/*
 * Backs a picker grid of up to nine chosen image paths plus a trailing add cell. Each cell is
 * built fresh from the image list; cells holding an image get a delete control, and the add cell
 * hides it.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.weiyao.zuzuapp.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	List<String> images;
	private Context context;

	public ImageGridAdapter(Context context, List<String> images) {
		this.images = images;
		this.context = context;

	}

	// one extra cell for the add button until nine images are chosen
	@Override
	public int getCount() {
		// For example, null gives 1 cell, three images give 4 cells, and nine images give 9 cells
		// with no add cell.
		return images == null ? 1 : images.size() == 9 ? 9 : images.size() + 1;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		
		LogUtils.e("position-->"+position);
		// Inflates a new cell on every call instead of reusing convertView, so no listener or
		// visibility carries over from another position.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.personal_item_addimage, null);
		ImageView itemImg=(ImageView)convertView.findViewById(R.id.addimage_item_img);
		ImageView deleteForItem=(ImageView)convertView.findViewById(R.id.addimage_item_delete);
		// Positions inside the list show that path as a centre-cropped bitmap; the first position
		// past the end is the add cell.
		if(images!=null && position<images.size()){
			com.bumptech.glide.Glide.with(context).load(images.get(position)).asBitmap().centerCrop().into(itemImg);
			deleteForItem.setOnClickListener(new RemoveItemClickListener(this,position));
		}else {
			if(images!=null && images.size()==9){
				com.bumptech.glide.Glide.with(context).load(images.get(position)).asBitmap().centerCrop().into(itemImg);
				deleteForItem.setOnClickListener(new FullGridRemoveClickListener(this,position));
			}else{
				com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.icon_addimg)).into(itemImg);
				deleteForItem.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}
}
