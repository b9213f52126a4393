/*
 * Click handler for the gender screen that starts MainActivity with a plain intent, passing
 * nothing entered on the gender screen.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.MainActivity;

class GenderHomeClickListener implements View.OnClickListener {
	/*性别*/
	final MyGender genderActivity;

	GenderHomeClickListener(MyGender genderactivity) {
		this.genderActivity = genderactivity;
	}

	@Override
	public void onClick(View v) {
		this.genderActivity.startActivity(new Intent(this.genderActivity, MainActivity.class));
	}
};
