/*
 * Final guide page built entirely in code. A FrameLayout stacks a full-size image and an enter
 * button, and the button's clicks go to GuideEnterClickListener, which receives this fragment.
 */
package com.pellemex.zuzuapp.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weiyao.zuzuapp.R;

/**
 * 最后一页引导页：点击进入主页
 */
public class GuideFragmentThree extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FrameLayout layout = new FrameLayout(getActivity());
		ImageView imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(R.drawable.img_guide03);
		// The image is added first so the button, added later, is drawn above it.
		layout.addView(imageView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Button enterButton = new Button(getActivity());
		enterButton.setText("立即体验");
		enterButton.setOnClickListener(new GuideEnterClickListener(this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// The button sits one eighth of the screen height above the bottom; on a screen 1920
		// pixels tall that is 240 pixels.
		params.bottomMargin = getResources().getDisplayMetrics().heightPixels / 8;
		layout.addView(enterButton, params);
		return layout;
	}
}
