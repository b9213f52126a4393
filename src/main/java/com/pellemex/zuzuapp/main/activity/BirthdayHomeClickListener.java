/*
 * Click handler for the birthday screen that starts MainActivity with a plain intent, carrying
 * none of the values entered on this screen.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.MainActivity;

class BirthdayHomeClickListener implements View.OnClickListener {
	/*出生年月*/
	final MyBirthday birthdayActivity;

	BirthdayHomeClickListener(MyBirthday birthdayactivity) {
		this.birthdayActivity = birthdayactivity;
	}

	@Override
	public void onClick(View v) {
		this.birthdayActivity.startActivity(new Intent(this.birthdayActivity, MainActivity.class));
	}
};
