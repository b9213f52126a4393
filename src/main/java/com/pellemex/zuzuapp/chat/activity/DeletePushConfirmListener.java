/*
 * Confirms deletion of the long-pressed push message at the position fixed when the dialog opened.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.common.view.SelectionCallback;

class DeletePushConfirmListener implements SelectionCallback
{
	final PushLongClickListener parentListener;
	private final int position;

	DeletePushConfirmListener(PushLongClickListener pushlongclicklistener, int position)
	{
		this.parentListener = pushlongclicklistener;
		this.position = position;
	}
	@Override
	public void onValueSelected(String value) {
	}

	@Override
	public void onValueSelected(Object val) {
		// deleteMessage reads the message id at this position right away, so it must run before
		// the clear. Clearing afterwards lets the reload after deletion refill the list without
		// duplicates.
		parentListener.activity.deleteMessage(position);
		parentListener.activity.messages.clear();
	}
}
