/*
 * Holds one static MediaPlayer shared by all callers: it is created on first request, reused until
 * releasePlayer resets and frees it, and then rebuilt on demand.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerHolder {

	private static MediaPlayer sharedPlayer;

	public static MediaPlayer getPlayer(Context context) {
		if (sharedPlayer == null) {
			sharedPlayer = new MediaPlayer();
		}

		return sharedPlayer;
	}

	public static void releasePlayer() {
		if (sharedPlayer != null) {
			sharedPlayer.reset();
			sharedPlayer.release();
			sharedPlayer = null;
		}
	}
}
