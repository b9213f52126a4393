/*
 * Calls toggleFollow on the detail activity when the follow dialog is confirmed; the data argument
 * is ignored and cancelling does nothing.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class FollowConfirmCallback implements DialogCallback {
	 final FollowClickListener owner;

	   FollowConfirmCallback(FollowClickListener owner) {
	      this.owner = owner;
	   }

	   @Override
	   public void onConfirm(Object data) {
	      this.owner.activity.toggleFollow();
	   }

	   @Override
	   public void cancel() {
	   }
	}
