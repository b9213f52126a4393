/*
 * Receives playback events for an ask's voice clip and copies them into that ask's play state by
 * list position, then redraws the list. A start sets state 2, while completion and error both
 * reset the state to 0.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;

import com.pellemex.zuzuapp.common.utils.PlayStateListener;

class MyAskPlayCallback implements PlayStateListener {

	final PersonMyAskActivity activity;

	MyAskPlayCallback(PersonMyAskActivity personMyAskActivity) {
		activity = personMyAskActivity;
	}

	/**
	 * position must be a valid index in asks, or get throws.
	 */
	@Override
	public void onComplete(int position) {
		Log.e(activity.tag, "onComplete");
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
		Log.e(activity.tag, "onStart");
		activity.asks.get(position).setPlayState(2);
		activity.adapter.notifyDataSetChanged();
	}

}
