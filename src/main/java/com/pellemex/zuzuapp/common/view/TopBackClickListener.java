/*
 * Handles TopView's back tap. It first hides the soft keyboard for the activity window. Then, when
 * TopView's context is an Activity, it runs backListener.onCancel() if a listener is set and
 * finishes that Activity.
 */
package com.pellemex.zuzuapp.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TopBackClickListener implements View.OnClickListener{
	final TopView topView;
	private final Context context;
	TopBackClickListener(TopView topView,Context context){
		this.topView=topView;
		this.context=context;
	}
	@Override
	public void onClick(View v) {
		// The context given to the constructor must be an Activity; peekDecorView returns null
		// before the window's decor exists, and that skips hiding the keyboard.
		View thisView = ((Activity) context).getWindow().peekDecorView();
		if (thisView != null) {
			InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(thisView.getWindowToken(), 0);
		}
		// onCancel runs before finish, so the listener still sees a live Activity; a non-Activity
		// TopView context skips both.
		if(topView.context instanceof Activity) {
			if (topView.backListener != null)
				topView.backListener.onCancel();
			((Activity) topView.context).finish();
		}

	}
}
