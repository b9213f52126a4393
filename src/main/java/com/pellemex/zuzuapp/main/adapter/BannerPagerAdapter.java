/*
 * Pages banner images in a ViewPager without end. getCount reports Integer.MAX_VALUE whenever
 * there are banners, and instantiateItem maps each page position onto the list with position %
 * count. Each page is an ImageView filled through Glide and given a BannerClickListener, which
 * reads this adapter's package-private context, banners and count. destroyItem removes that view
 * again, and isViewFromObject matches a page to its view by identity.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellemex.zuzuapp.main.bean.BannerBean;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
	Context context;
	List<BannerBean> banners;
	/**
	 * The size of banners is read once in the constructor; it stays 0 when the list is null, which
	 * keeps the modulo in instantiateItem from being reached.
	 */
	int count = 0;

	public BannerPagerAdapter(Context context, List<BannerBean> banners) {
		this.context = context;
		this.banners = banners;
		if (this.banners != null) {
			count = banners.size();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// endless paging over the banners; nothing to page through without any
		return banners == null || count == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(context);
		Glide.with(context).load(banners.get(position%count).getUrl()).centerCrop().into(imageView);
		imageView.setOnClickListener(new BannerClickListener(this, position));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
