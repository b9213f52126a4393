/*
 * Click handler for the height screen that starts MainActivity with a plain intent, passing
 * nothing entered on the height screen.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.MainActivity;

class HeightHomeClickListener implements View.OnClickListener {
	/*身高*/
	final MyHeight heightActivity;

	HeightHomeClickListener(MyHeight heightactivity) {
		this.heightActivity = heightactivity;
	}

	@Override
	public void onClick(View v) {
		this.heightActivity.startActivity(new Intent(this.heightActivity, MainActivity.class));
	}
};
