/*
 * Forwards a click to TopView's actionListener.onConfirm(), and does nothing when that listener is
 * null.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class TopActionClickListener implements View.OnClickListener{
	final TopView topView;
	TopActionClickListener(TopView topView){
		this.topView=topView;
	}
	@Override
	public void onClick(View v) {
		  if(topView.actionListener != null)
			  topView.actionListener.onConfirm();
		  
	}
	
}
