/*
 * Handles taps in VideoList. Position 0 opens RecorderVideo with request code 1. Any other
 * position returns the chosen video's path and duration as RESULT_OK and closes the list.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoList owner;

    VideoItemClickListener(VideoList list) {
        owner = list;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (arg2 == 0) {
            owner.startActivityForResult(new Intent(
                            owner.getApplicationContext(),
                            RecorderVideo.class),
                    1);
        } else {
            Intent videoData = new Intent();
            // List positions are one ahead of videoList because position 0 is the record entry, so
            // position 3 maps to index 2.
            videoData.putExtra("path", owner.videoList.get(arg2 - 1)
                    .getFilePath());
            videoData.putExtra("dur", owner.videoList.get(arg2 - 1)
                    .getDuration());
            owner.setResult(Activity.RESULT_OK, videoData);
            owner.finish();
        }
    }
}
