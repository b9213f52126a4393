/*
 * Pages a list of prebuilt views for a ViewPager, adding each view to the container on demand and
 * removing it when its page is destroyed.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PhotoPagerAdapter   extends PagerAdapter{
	private List<View> views;  
	private Context context;
	public PhotoPagerAdapter(List<View> views,Context context){  
      this.views=views;  
      this.context=context;  
  	  }  
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		 container.removeView((View)object);
	}
	
	@Override
	public int getCount() 
	{
		// The count is fixed at two regardless of the list size, so the list must hold at least
		// two views.
		return 2;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) 
	{
		 // The view itself is returned as the page key, and isViewFromObject matches it by
		 // identity.
		 container.addView(views.get(position));
          return views.get(position);  
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) 
	{
		return view == object;
	}
	
	
	
}
