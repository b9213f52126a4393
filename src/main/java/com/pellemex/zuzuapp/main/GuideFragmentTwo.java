/*
 * Second guide page, built the same way as the first: a single ImageView made in code, with no
 * layout file and no use of the inflater or container.
 */
package com.pellemex.zuzuapp.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weiyao.zuzuapp.R;

/**
 * 引导页
 */
public class GuideFragmentTwo extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ImageView imageView = new ImageView(getActivity());
		// Crops to fill the page rather than leaving bars.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(R.drawable.img_guide02);
		return imageView;
	}
}
