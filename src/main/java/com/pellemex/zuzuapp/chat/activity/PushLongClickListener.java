/*
 * Long-pressing a push message asks whether to delete it and keeps the pressed position for
 * DeletePushConfirmListener.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.view.View;
import android.widget.AdapterView;

class PushLongClickListener implements AdapterView.OnItemLongClickListener
{
	final XiaoZuActivity activity;

	PushLongClickListener(XiaoZuActivity xiaozuactivity)
	{
		this.activity = xiaozuactivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterview, View view, int i,
			long l)
	{
		activity.loadingDialog.showConfirmDialog("是否删除此条推送消息？",
				new DeletePushConfirmListener(this, i));
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
