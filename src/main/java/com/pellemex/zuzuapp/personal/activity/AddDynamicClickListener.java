/*
 * On click, rereads the privacy state of the owning AddDynamic screen, then opens NoteShow for
 * result with request code 1, passing that privacy value as the "state" extra.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;

class AddDynamicClickListener implements View.OnClickListener {

	final AddDynamic addDynamic;

	AddDynamicClickListener(AddDynamic addDynamic) {
		this.addDynamic = addDynamic;
	}

	@Override
	public void onClick(View v) {
		// Runs before the intent is built so the extra carries the freshly read privacy value, not
		// an earlier one.
		addDynamic.readPrivacyState();
		Intent intent = new Intent(addDynamic, NoteShow.class).putExtra("state", addDynamic.privacy);
		addDynamic.startActivityForResult(intent, 1);
		LogUtils.e("State----->" + addDynamic.privacy);
	}

}
