/*
 * Click handler that opens SkillDetailActivity from the rent page for a result, so the reply
 * reaches RentFragment's result handling tagged 70.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.activity.SkillDetailActivity;

class SkillDetailClickListener implements View.OnClickListener {
	final RentFragment page;

	SkillDetailClickListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onClick(View arg0) {
		page.startActivityForResult(new Intent(page.getActivity(),
				SkillDetailActivity.class), 70);
	}
}
