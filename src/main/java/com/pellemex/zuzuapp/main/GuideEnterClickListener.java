/*
 * Enter-button handler for the last guide page.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.view.View;

/**
 * 引导结束，进入主页
 */
class GuideEnterClickListener implements View.OnClickListener {
	final GuideFragmentThree fragment;

	GuideEnterClickListener(GuideFragmentThree fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
		// Finishing the host activity after starting MainActivity keeps the guide out of the back
		// stack.
		fragment.getActivity().finish();
	}
}
