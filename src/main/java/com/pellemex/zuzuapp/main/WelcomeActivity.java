/*
 * Three-page first-run guide: a ViewPager holds GuideFragmentOne, Two and Three, with one dot
 * ImageButton per page below it. Each dot's view id equals its page index, so a tap on a dot moves
 * straight to that page. The pages and dots fields are package-visible, and GuidePagerAdapter and
 * GuidePageChangeListener both receive this activity. onCreate also stores isEnter as false in
 * PreferenceStore.
 */
package com.pellemex.zuzuapp.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends FragmentActivity implements View.OnClickListener {
	
	private ViewPager viewPager;
	private LinearLayout dotsContainer;
	
	List<Fragment> pages;
	ImageButton[] dots;

	private void initViews(){
		viewPager = (ViewPager) findViewById(R.id.wel_vp);
		dotsContainer=(LinearLayout)findViewById(R.id.ll_welcome_dots);
		pages=new ArrayList<Fragment>();	
		pages.add(new GuideFragmentOne());
		pages.add(new GuideFragmentTwo());
		pages.add(new GuideFragmentThree());
		
		// The dots array is sized from pages, so adding a fragment to the list adds a matching
		// dot.
		dots=new ImageButton[pages.size()];
		for (int i = 0; i < pages.size(); i++) {
			dots[i] = new ImageButton(this);
			dots[i].setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			dots[i].setPadding(10, 0, 10, 0);
			dots[i].setBackgroundColor(Color.TRANSPARENT);
			// Only the first dot starts selected, matching the ViewPager's initial page 0.
			if (i == 0) {
				dots[i].setImageResource(R.drawable.img_guide_chose);
			} else {
				dots[i].setImageResource(R.drawable.img_guide_unchose);
			}
			// Gives the dots ids 0, 1 and 2. onClick treats the id as the page index, so these ids
			// must stay in step with the order of pages.
			dots[i].setId(i);
			dots[i].setOnClickListener(this);
			dotsContainer.addView(dots[i]);
		}
	}
	@Override
	public void onClick(View v) {
		// For example, tapping the third dot (id 2) shows GuideFragmentThree.
		viewPager.setCurrentItem(v.getId());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcome_activity);
		GlobalApplication.getInstance().addActivity(WelcomeActivity.this);
		initViews();
		PreferenceStore.getInstance(this).putBoolean2("isEnter", false);
		// initViews runs first, so viewPager has been found and pages filled before the adapter
		// and listener are attached.
		viewPager.setAdapter(new GuidePagerAdapter(this,getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
	
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters this activity from GlobalApplication by class, the counterpart to
		// addActivity in onCreate.
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}
}
