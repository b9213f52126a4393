/*
 * Pages a finite list of ImageBeans, one page per entry. instantiateItem creates an ImageView,
 * loads the entry's image through Glide, adds the view to the container and attaches an
 * ImageClickListener. destroyItem removes that view again. The ImageView is itself the page key,
 * which isViewFromObject compares by identity.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.main.domain.ImageBean;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	List<ImageBean> images;
	Context context;

	public ImagePagerAdapter(List<ImageBean> images, Context context) {
		super();
		this.images = images;
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so a page count never runs past the list.
		return images == null ? 0 : images.size();
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		final ImageView imageView = new ImageView(context);
		// The image is center-cropped to the page, and a failed load shows index_img_default.
		Glide.with(context).load(images.get(position).getImage()).error(R.drawable.index_img_default).centerCrop().into(imageView);
		container.addView(imageView);
		imageView.setOnClickListener(new ImageClickListener(this, position));
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
