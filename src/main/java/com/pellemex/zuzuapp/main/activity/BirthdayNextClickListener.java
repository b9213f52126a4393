/*
 * Moves from the birthday screen to the height screen and forwards the gender extra the birthday
 * screen received, or 0 when that extra is absent.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;

class BirthdayNextClickListener implements View.OnClickListener {
	/*出生年月*/
	final MyBirthday birthdayActivity;

	BirthdayNextClickListener(MyBirthday birthdayactivity) {
		this.birthdayActivity = birthdayactivity;
	}

	@Override
	public void onClick(View v) {
		this.birthdayActivity.startActivity(new Intent(this.birthdayActivity, MyHeight.class).putExtra("gender", this.birthdayActivity.getIntent().getIntExtra("gender", 0)));
	}
};
