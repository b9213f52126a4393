/*
 * Tracks voice playback for rows of PersonMyAnswerActivity. It sets the row's play state at each
 * player event and redraws the list.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.utils.PlayStateListener;

class VoicePlayCallback implements PlayStateListener {

	VoicePlayCallback(PersonMyAnswerActivity act){
		this.activity=act;
	}

	PersonMyAnswerActivity activity;

	@Override
	public void onComplete(int position) {
		Log.e(activity.tag, "onComplete");
		// Completion and error both return the row to state 0, so a failed play looks like a
		// finished one.
		activity.asks.get(position).setPlayState(0);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(int position) {
		Log.e(activity.tag, "onError");
		activity.asks.get(position).setPlayState(0);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onStart(int position) {
		LogUtils.e("onStart");
		// State 2 marks audio that is actually playing. State 1 was set at click time, before this
		// callback fired.
		activity.asks.get(position).setPlayState(2);
		activity.adapter.notifyDataSetChanged();
	}
}
