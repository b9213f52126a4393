/*
 * Callbacks for praise, praise-cancel and photo taps, keyed by row position.
 */
package com.pellemex.zuzuapp.chat.adapter;

public interface FriendsStateListener {

	public void onPraiseClick(int position);
	
	public void onCancelPraiseClick(int position);
	
	public void onItemClick(int position);
}
