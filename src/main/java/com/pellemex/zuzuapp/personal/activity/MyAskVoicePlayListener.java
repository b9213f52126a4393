/*
 * When an ask's play button is pressed, marks that item with play state 1 and redraws the list. It
 * then streams the item's voice URL with the activity's play listener, passing the position so
 * that later events can be matched back to the item.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.personal.adapter.PlayClickListener;

class MyAskVoicePlayListener implements PlayClickListener {

	final PersonMyAskActivity activity;

	MyAskVoicePlayListener(PersonMyAskActivity personMyAskActivity) {
		activity = personMyAskActivity;
	}

	@Override
	public void onPlayClick(int position) {
		activity.asks.get(position).setPlayState(1);
		activity.adapter.notifyDataSetChanged();
		activity.voicePlayer.playFromUrl(position, activity.asks.get(position).getVoice(), activity.playListener);
	}

}
